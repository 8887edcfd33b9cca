/*
 * Wraps a single int position in a serializable object.
 */
package app.station.pile.model;

import java.io.Serializable;

public class PilePosition implements Serializable {
    public int position;
}
