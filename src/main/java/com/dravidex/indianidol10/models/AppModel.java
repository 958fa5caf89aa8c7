package com.dravidex.indianidol10.models;

/**
 * One app of the More apps list.
 */
public class AppModel {
    public String name;
    public String desc;
    public String packgeName;
    public int image;
}
