/*
 * Plain holder for three strings: unique, text and cover. The constructor fills them through the
 * setters, they are also open as public fields, and toString quotes each value.
 */
package net.ixvera.proxy.baby.pojo;

public class NodeDetails {
    public String unique;
    public String text;
    public String cover;
    /**
     * Accepts null arguments; toString then prints them as null inside the quotes.
     */
    public NodeDetails(String unique,String text,String cover){
        setUnique(unique);
        setText(text);
        setCover(cover);
    }

    public String getCover() {
        return cover;
    }

    public String getText() {
        return text;
    }

    public String getUnique() {
        return unique;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    @Override
    public String toString() {
        return "NodeDetails{" +
                "unique='" + unique + '\'' +
                ", text='" + text + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }
}
