/*
 * Converts NodeMigrationRootHashVote, a record made of two nested messages, to and from JSON. Both
 * directions hand the nested values to the JSON codecs of NodeId and
 * MigrationRootHashVoteTransactionBody. parse passes them the depth budget reduced by one, and
 * toJSON passes them the child indent.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.NodeMigrationRootHashVote;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec for {@link NodeMigrationRootHashVote} */
public final class NodeMigrationRootHashVoteJsonCodec implements JsonCodec<NodeMigrationRootHashVote> {
    @NonNull
    @Override
    public NodeMigrationRootHashVote parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so this check bounds how deeply the objects may
        // nest.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that are absent leave these fields null, not set to the nested types' defaults.
            NodeId temp_node_id = null;
            MigrationRootHashVoteTransactionBody temp_vote = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The first object child of the value is parsed. The nested calls get
                    // strictMode false rather than the caller's flag, and a repeated key replaces
                    // the earlier value.
                    case "nodeId" -> temp_node_id = NodeId.JSON
                            .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "vote" -> temp_vote = MigrationRootHashVoteTransactionBody.JSON
                            .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Without strict mode, unknown keys are ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new NodeMigrationRootHashVote(
                    temp_node_id,
                    temp_vote);
        } catch (Exception ex) {
            // Any failure, including an unknown key or an error from a nested codec, is wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final NodeMigrationRootHashVote data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are omitted, and nested messages receive the child indent so their own
        // fields sit one level deeper.
        if (data.nodeId() != null) fieldLines.add(JsonTools.field(childIndent, "nodeId", NodeId.JSON, data.nodeId()));
        if (data.vote() != null) fieldLines.add(JsonTools.field(childIndent, "vote", MigrationRootHashVoteTransactionBody.JSON, data.vote()));
        // When both fields are null, the output is the opening brace line followed directly by the
        // indent and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
