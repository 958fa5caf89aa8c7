/*
 * Callback given the list index of a tapped row.
 */
package com.dravidex.indianidol10.interfaces;

public interface ItemClickListner {
    void click(int position);
}
