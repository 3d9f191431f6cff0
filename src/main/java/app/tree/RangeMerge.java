/*
 * Applies a range update to a tree. The update carries an optional exclusive start path, an
 * optional inclusive end path and a snapshot node, converted once into snap. merge compares a path
 * against both bounds and returns the new node for paths inside the range and the current node for
 * paths outside it. It recurses child by child where the path contains either bound, and rebuilds
 * the current node only where a child changed.
 */
package app.tree;

import app.core.TreePath;
import app.protocol.RangeUpdate;
import app.util.TreeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RangeMerge {

    public final TreePath optExclusiveStart;
    
    public final TreePath optInclusiveEnd;
    
    public final TreeNode snap;
    
    /**
     * A null bound becomes a null path, meaning the range is open on that side.
     */
    public RangeMerge(RangeUpdate optional) {
        List<String> startSegments = optional.optExclusiveStart;
        optExclusiveStart = startSegments != null ? new TreePath(startSegments) : null;
        List<String> endSegments = optional.optInclusiveEnd;
        optInclusiveEnd = endSegments != null ? new TreePath(endSegments) : null;
        snap = NodeFactory.createNode(optional.snap);
    }

    public final TreeNode merge(TreePath path, TreeNode currentNode, TreeNode node2) {
        boolean flag1;
        int cmpExStart;
        int cmpExEnd;
        TreePath optExclusiveStart = this.optExclusiveStart;
        if (optExclusiveStart == null) {
            // With no start, every path counts as after it.
            cmpExStart = 1;
        } else {
            cmpExStart = path.compareTo(optExclusiveStart);
        }

        TreePath optInclusiveEnd = this.optInclusiveEnd;

        if (optInclusiveEnd == null) {
            // With no end, every path counts as before it.
            cmpExEnd = -1;
        } else {
            cmpExEnd = path.compareTo(optInclusiveEnd);
        }

        boolean exStartEqual = optExclusiveStart != null && path.contains(optExclusiveStart);
        boolean inEndEqual = optInclusiveEnd != null && path.contains(optInclusiveEnd);

        // Example: with start a/b and end a/d, path a/c is above the start and below the end, so
        // if it does not contain the end it takes node2 whole.
        if (cmpExStart > 0 && cmpExEnd < 0 && !inEndEqual) {
            return node2;
        } else if (cmpExStart > 0 && inEndEqual && node2.isEmpty()) {
            return node2;
        } else if (cmpExStart > 0 && cmpExEnd == 0) {
            // At the end path itself, TreeUtils.check receives the facts that the path contains
            // the end and the new node is non-empty; the current node is kept, with an empty one
            // returned as EmptyTreeNode.INSTANCE.
            TreeUtils.check(inEndEqual);
            TreeUtils.check(!node2.isEmpty());
            return currentNode.isEmpty() ? EmptyTreeNode.INSTANCE : currentNode;
        } else if (exStartEqual || inEndEqual) {
            // Merge child by child, including the priority entry when either side has one.
            HashSet hashSet = new HashSet();
            Iterator it = currentNode.iterator();
            while (it.hasNext()) {
                hashSet.add(((NamedNode) it.next()).name);
            }
            Iterator it2 = node2.iterator();
            while (it2.hasNext()) {
                hashSet.add(((NamedNode) it2.next()).name);
            }
            // One extra slot leaves room for the priority key appended after the child names.
            ArrayList arrayList = new ArrayList(hashSet.size() + 1);
            arrayList.addAll(hashSet);
            if (!node2.getPriority().isEmpty() || !currentNode.getPriority().isEmpty()) {
                arrayList.add(ChildKey.PRIORITY_KEY);
            }
            Iterator it3 = arrayList.iterator();
            // s starts as the current node and is updated only for children whose merged result is
            // a different object, so an unchanged subtree returns the same instance.
            TreeNode s = currentNode;
            while (it3.hasNext()) {
                ChildKey childKey = (ChildKey) it3.next();
                TreeNode currentChild = currentNode.getImmediateChild(childKey);
                TreeNode topLevel = merge(path.child(childKey), currentNode.getImmediateChild(childKey), node2.getImmediateChild(childKey));
                if (topLevel != currentChild) {
                    s = s.updateImmediateChild(childKey, topLevel);
                }
            }
            return s;
        } else {
            // Paths reaching here lie outside the range; flag1 is false only when the path would
            // be inside it, a case the earlier branches cover.
            if (cmpExEnd <= 0 && cmpExStart > 0) {
                flag1 = false;
            } else {
                flag1 = true;
            }
            TreeUtils.check(flag1);
            return currentNode;
        }
    }

    @Override
    public final String toString() {
        return "RangeMerge{optExclusiveStart=" + this.optExclusiveStart + ", optInclusiveEnd=" + this.optInclusiveEnd + ", snap=" + this.snap + "}";
    }
}
