/*
 * Raw-typed ArrayList subclass that adds no members of its own.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;

public final class AdUnitList extends ArrayList {
}
