/**
 * Makes parameters in this package non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
package com.pelveza.decocraft.common.tileentities;

import javax.annotation.ParametersAreNonnullByDefault;
