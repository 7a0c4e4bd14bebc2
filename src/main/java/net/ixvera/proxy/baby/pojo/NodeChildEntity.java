/*
 * Leaf entry in a two-level node list. It carries a name, cover text, an add string and a node
 * string, and reports no children. Its ad field decides whether use requires watching an ad first.
 */
package net.ixvera.proxy.baby.pojo;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.NodeEntity;

public class NodeChildEntity extends NodeEntity {
    /**
     * 名称
     */
    public String name;

    /**
     * 简介
     */
    public String cover;

    /**
     * 链接地址
     */
    public String add;

    /**
     * 节点
     */
    public String node;

    /**
     * 为1时需观看广告后使用
     */
    public int ad;

    /**
     * Returns null rather than an empty list, which marks this entry as having no children.
     */
    @Override
    @Nullable
    public List<NodeEntity> getChildNode() {
        return null;
    }

    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    /**
     * Only exactly 1 counts; 0, 2 or any other value means the node can be used without an ad.
     */
    public boolean useAfterWatchAd() {
        return getAd() == 1;
    }
}
