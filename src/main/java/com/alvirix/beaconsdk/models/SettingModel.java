/*
 * Unlike DeviceModel, its id is a separate key, not taken from the key or value. The value is held
 * as a plain string whatever it represents.
 */
package com.alvirix.beaconsdk.models;

/**
 * One key/value row of the SDK's settings table.
 */
public class SettingModel extends BaseModel {
    private long id;
    private String key;
    private String value;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
