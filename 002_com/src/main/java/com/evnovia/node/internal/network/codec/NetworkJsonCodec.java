/*
 * Converts a Network to and from JSON. parse walks the key/value pairs of a parsed JSON object and
 * passes nested messages to the JSON codecs of NodeMetadata, TssMetadata and NodeTssMetadata, each
 * with one less depth. toJSON writes only the fields that hold data, each through the same nested
 * codecs, and joins them into one object.
 */
package com.evnovia.node.internal.network.codec;

import static com.evnovia.pbj.runtime.JsonTools.*;

import com.evnovia.node.internal.network.Network;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.NodeTssMetadata;
import com.evnovia.node.internal.network.TssMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for Network. Provides methods for writing and reading bytes in JSON format.
 */
public final class NetworkJsonCodec implements JsonCodec<Network> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Network parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested parse is called with maxDepth - 1, so this check ends recursion once the
        // nesting is deeper than the depth first given.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure inside, including an UnknownFieldException from strict mode, comes out as a
        // ParseException wrapping it.
        try {
            // declare all the fields as locals with their defaults
            List<NodeMetadata> temp_node_metadata = Collections.emptyList();
            // Keys that are absent keep these defaults: empty lists, empty bytes, and null for the
            // single nested message.
            Bytes temp_ledger_id = Bytes.EMPTY;
            TssMetadata temp_tss_metadata = null;
            List<NodeTssMetadata> temp_node_tss_metadata = Collections.emptyList();
            // build each field by examining each JSON element
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised before matching, so the switch compares against the
                // camelCase names.
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The array is size-checked against maxSize first, then each element is parsed
                    // as a NodeMetadata.
                    case "nodeMetadata" -> temp_node_metadata = parseObjArray(checkSize("node_metadata", kvPair.value().arr().value(), maxSize), NodeMetadata.JSON, maxDepth - 1, maxSize);
                    // The base64 text is checked against twice maxSize because it is longer than
                    // the bytes it encodes. The guard stops the doubling from overflowing: maxSize
                    // 1000 allows 2000 characters, while anything from Integer.MAX_VALUE / 2 up
                    // allows Integer.MAX_VALUE.
                    case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(checkSize("ledger_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The first object child of the value is parsed with strictMode false, so
                    // unknown keys inside tssMetadata are skipped even when the outer parse is
                    // strict.
                    case "tssMetadata" -> temp_tss_metadata = TssMetadata.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "nodeTssMetadata" -> temp_node_tss_metadata = parseObjArray(checkSize("node_tss_metadata", kvPair.value().arr().value(), maxSize), NodeTssMetadata.JSON, maxDepth - 1, maxSize);
                    // Unknown keys are ignored unless strictMode is set; the exception then names
                    // the key as it appeared in the JSON.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // finally build new object with all values from JSON object
            return new Network(temp_node_metadata, temp_ledger_id, temp_tss_metadata, temp_node_tss_metadata);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final Network data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly, without the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  "; // 2 spaces for child fields
        final List<String> fieldLines = new ArrayList<>();
        if (!data.nodeMetadata().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "nodeMetadata", NodeMetadata.JSON, data.nodeMetadata()));
        }
        // ledgerId is left out when it is the shared empty instance, null, or zero length.
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0L) {
            fieldLines.add(field("ledgerId", data.ledgerId()));
        }
        if (data.tssMetadata() != null) {
            fieldLines.add(field(childIndent, "tssMetadata", TssMetadata.JSON, data.tssMetadata()));
        }
        if (!data.nodeTssMetadata().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "nodeTssMetadata", NodeTssMetadata.JSON, data.nodeTssMetadata()));
        }
        // Joining with ",\n" plus the child indent puts commas only between fields; with no fields
        // the result is "{\n" followed by the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
