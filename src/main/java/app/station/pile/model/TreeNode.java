/*
 * Recursive node for drop-down tree data: each node has an id and text, and data holds its child
 * nodes, which stays null when none are set.
 */
package app.station.pile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 下拉树型数据模型
 */
public class TreeNode implements Serializable {
    public String id = "";
    public String text = "";
    public ArrayList<TreeNode> data = null;
}
