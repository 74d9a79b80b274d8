package com.bribevex.news.feed.bean;

/**
 * A news channel as a data source delivers it (news server: {"id","name"}; the Baidu channel
 * config also gives "parentId").
 */
public class Category {

    private int id;
    private String name;
    private int parentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
