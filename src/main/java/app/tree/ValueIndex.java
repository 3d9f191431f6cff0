/*
 * Stateless singleton index that accepts every node and orders named child nodes by their node
 * values, breaking ties by child name.
 */
package app.tree;

public final class ValueIndex extends Index {
    public static final ValueIndex INSTANCE = new ValueIndex();

    @Override
    public final String getDefinition() {
        return ".value";
    }

    @Override
    public final boolean isDefinedOn(TreeNode node) {
        // Every node qualifies, empty ones included, so this index filters out no child.
        return true;
    }

    @Override
    public final NamedNode makeNamedNode(ChildKey key, TreeNode node) {
        return new NamedNode(key, node);
    }

    @Override
    public final NamedNode minNamedNode() {
        // The lowest entry pairs the minimum key with the empty node.
        return new NamedNode(ChildKey.MIN_KEY, TreeNode.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ValueIndex;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats any two ValueIndex objects as equal.
        return 4;
    }

    @Override
    public final String toString() {
        return "ValueIndex";
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        NamedNode first = (NamedNode) obj;
        NamedNode second = (NamedNode) obj2;
        // Example: two children with equal values named a and b fall through to the name
        // comparison, so a sorts first.
        int compareTo = first.node.compareTo(second.node);

        if (compareTo == 0) {
            return first.name.compareTo(second.name);
        }

        return compareTo;
    }
}
