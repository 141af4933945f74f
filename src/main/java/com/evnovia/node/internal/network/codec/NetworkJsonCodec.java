package com.evnovia.node.internal.network.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static java.util.Collections.emptyList;

import com.evnovia.node.internal.network.Network;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.NodeTssMetadata;
import com.evnovia.node.internal.network.TssMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codecs for Network data model object.
 */
public final class NetworkJsonCodec extends JsonCodec<Network> {
    /** default constructor */
    public NetworkJsonCodec() {
    }

    /**
     * Parses the data type Network from the input.
     *
     * @param input - input data to parse Network from
     * @param strictMode when parsing, if strict mode is set to true then any
     * unknown fields encountered will cause parsing to fail with an
     * {@link ParseException}. When set to false, unknown fields are
     * ignored.
     * @param maxDepth the maximum depth of nested sub-messages we should
     * tolerate
     * @param maxSize is the maximum size in bytes of the object being parsed
     * @return Parsed Network model object
     * @throws ParseException indicates illegal JSON input or we reached
     * configured limits
     */
    @NonNull
    @Override
    protected final Network parseImpl(
            @Nullable final ObjContext input, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep these defaults: empty lists, empty bytes and null
            // TSS metadata.
            List<NodeMetadata> nodeMetadata = emptyList();
            Bytes ledgerId = Bytes.EMPTY;
            TssMetadata tssMetadata = null;
            List<NodeTssMetadata> nodeTssMetadata = emptyList();

            for (final PairContext kvPair : input.pair()) {
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeMetadata" -> {
                        nodeMetadata = parseObjArray(
                                checkSize("node_metadata", kvPair.value().arr().value(), maxSize),
                                NodeMetadata.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "ledgerId" -> {
                        ledgerId = Bytes.fromBase64(
                                checkSize(
                                        "ledger_id",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "tssMetadata" -> {
                        tssMetadata = TssMetadata.JSON.parse(
                                kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "nodeTssMetadata" -> {
                        nodeTssMetadata = parseObjArray(
                                checkSize("node_tss_metadata", kvPair.value().arr().value(), maxSize),
                                NodeTssMetadata.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    default -> {
                        // Unknown keys are ignored unless strict mode is on.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Network(nodeMetadata, ledgerId, tssMetadata, nodeTssMetadata);
        } catch (final Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a Network to JSON.
     *
     * @param data The data to convert to JSON
     * @param indent the indent for each line
     * @param inline If true then the opening brace is not indented.
     * @return A JSON string.
     */
    @Override
    protected String toJSONImpl(@NonNull final Network data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set only the opening brace skips the indent; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        String nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Empty lists and absent values are left out of the output entirely.
        if (!data.nodeMetadata().isEmpty()) {
            fields.add(arrayField(nextIndent, "nodeMetadata", NodeMetadata.JSON, data.nodeMetadata()));
        }
        // The ledger id is left out when null or empty, which matches the Bytes.EMPTY default used
        // when parsing.
        if (data.ledgerId() != null && data.ledgerId() != Bytes.EMPTY && data.ledgerId().length() > 0) {
            fields.add(field("ledgerId", data.ledgerId()));
        }
        if (data.tssMetadata() != null) {
            fields.add(field(nextIndent, "tssMetadata", TssMetadata.JSON, data.tssMetadata()));
        }
        if (!data.nodeTssMetadata().isEmpty()) {
            fields.add(arrayField(nextIndent, "nodeTssMetadata", NodeTssMetadata.JSON, data.nodeTssMetadata()));
        }
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            // Joining with the separator puts commas only between fields. An object with no fields
            // prints just the two braces.
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
