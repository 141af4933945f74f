/*
 * Converts NodeMigrationRootHashVote records to and from JSON. Both fields are nested messages,
 * handled by NodeId.JSON and MigrationRootHashVoteTransactionBody.JSON. Parsing reads the pairs of
 * the given object and hands each recognised value's first object child to the matching nested
 * codec. Writing emits only the non-null fields, passing the child indent down so nested objects
 * indent one level deeper.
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

public final class NodeMigrationRootHashVoteJsonCodec extends JsonCodec<NodeMigrationRootHashVote> {
    /**
     * JSON codec default constructor
     */
    public NodeMigrationRootHashVoteJsonCodec() {}

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodeMigrationRootHashVote parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative remaining depth fails at once, outside the try block.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Fields absent from the JSON stay null in the resulting record, not a default
            // instance.
            NodeId temp_node_id = null;
            MigrationRootHashVoteTransactionBody temp_vote = null;
            // A repeated key is parsed again and replaces the earlier value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested parses always get strictMode false, so unknown keys inside nested
                    // objects are accepted even when this level is strict. Depth drops by one per
                    // level: called with maxDepth 0, the nested parse receives -1 and fails.
                    case "nodeId" -> temp_node_id = NodeId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,  maxSize);
                    case "vote" -> temp_vote = MigrationRootHashVoteTransactionBody.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,  maxSize);
                    // At this level, unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeMigrationRootHashVote(temp_node_id,temp_vote);
        } catch (Exception ex) {
            // Every exception from the body, including nested parse failures and
            // UnknownFieldException, is rewrapped as a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NodeMigrationRootHashVote data, @NonNull final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Null fields are skipped. Each present field is rendered through its own codec using
        // childIndent as the base indent.
        if (data.nodeId() != null) fieldLines.add(JsonTools.field(childIndent, "nodeId", NodeId.JSON, data.nodeId()));
        if (data.vote() != null) fieldLines.add(JsonTools.field(childIndent, "vote", MigrationRootHashVoteTransactionBody.JSON,
                data.vote()));
        // With no fields present, the output is just the opening brace line followed by indent and
        // the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join((",\n" + childIndent), fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
