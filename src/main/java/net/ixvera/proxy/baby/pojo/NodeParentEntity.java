/*
 * Group entry that owns a list of NodeChildEntity items and exposes them as the generic NodeEntity
 * children that its parent type works with.
 */
package net.ixvera.proxy.baby.pojo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.NodeEntity;
import unnamed.NodeGroupEntity;

public class NodeParentEntity extends NodeGroupEntity {

    /**
     * 名称
     */
    public String name;

    /**
     * 简介
     */
    public String cover;

    /**
     * 子节点
     */
    public List<NodeChildEntity> child;

    public List<NodeChildEntity> getChild() {
        return child;
    }

    @Override
    @Nullable
    public List<NodeEntity> getChildNode() {
        // Copies child into a new list so the element type widens to NodeEntity; adding to or
        // removing from the result leaves child untouched. child must be set first, because new
        // ArrayList<>(null) throws NullPointerException.
        return new ArrayList<>(getChild());
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<NodeChildEntity> child) {
        this.child = child;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }



}
