package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stands for LitePal's model base class (LitePal is not served). A model's row id is its own
 * {@code id} field: 0 means not saved yet.
 */
public class LitePalSupport {

    /** Inserts this model and sets its id, or, when it has an id, rewrites that row. */
    public boolean save() {
        return LitePal.save(this);
    }

    /** Writes this model's columns into the row with the given id; returns the rows changed. */
    public int update(long id) {
        return LitePal.update(this, id);
    }
}
