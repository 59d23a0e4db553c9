package com.alvirix.beaconsdk.models;

/**
 *  Abstract class to handle ID
 */
public abstract class BaseModel {
    /**
     * Subclasses keep their own id field; this only fixes the accessor contract.
     */
    public abstract long getId();
    public abstract void setId(long id);
}
