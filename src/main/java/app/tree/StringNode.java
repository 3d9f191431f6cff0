/*
 * Immutable leaf node holding a string value and a priority node. Equality and hashCode both use
 * the value and the priority. Its hash text is a priority hash followed by "string:" and either
 * the raw value or TreeUtils.hashString of it, chosen by the hash version's ordinal.
 */
package app.tree;

import app.util.TreeUtils;

public final class StringNode extends Node {
    public final String value;

    @Override
    public final int compareLeafValues(Node other) {
        // Casts other to StringNode, so it must only be called with another string leaf or it
        // throws ClassCastException.
        return value.compareTo(((StringNode) other).value);
    }

    public StringNode(String str, TreeNode node) {
        super(node);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringNode)) {
            return false;
        }

        StringNode stringNode = (StringNode) obj;
        // Two nodes with the same string but different priorities are not equal.
        if (!value.equals(stringNode.value) || !priority.equals(stringNode.priority)) {
            return false;
        }

        return true;
    }

    @Override
    public final String getHashRepresentation(TreeNode.HashVersion hashVersion) {
        StringBuilder sb;

        // Ordinal 0 appends the raw string and ordinal 1 its hashed form; any other version throws
        // IllegalArgumentException.
        int ordinal = hashVersion.ordinal();

        if (ordinal == 0) {
            sb = new StringBuilder();
            sb.append(getPriorityHash(hashVersion));
            sb.append("string:");
            sb.append(this.value);
        } else if (ordinal != 1) {
            throw new IllegalArgumentException("Invalid hash version for string node: " + hashVersion);
        } else {
            sb = new StringBuilder();
            sb.append(getPriorityHash(hashVersion));
            sb.append("string:");
            sb.append(TreeUtils.hashString(this.value));
        }

        return sb.toString();
    }

    @Override
    public final int getLeafType() {
        // Leaf type 4 identifies string leaves in comparisons against other leaf kinds.
        return 4;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Uses the same two parts as equals, so equal nodes share a hash.
        return priority.hashCode() + this.value.hashCode();
    }

    @Override
    public final TreeNode updatePriority(TreeNode newPriority) {
        // Fields are final, so a new node with the same value is returned instead of changing this
        // one.
        return new StringNode(this.value, newPriority);
    }
}
