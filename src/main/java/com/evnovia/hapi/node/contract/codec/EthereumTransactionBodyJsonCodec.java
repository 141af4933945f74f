package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines encoding and decoding methods for a EthereumTransactionBody object from JSON.
 */
public final class EthereumTransactionBodyJsonCodec extends JsonCodec<EthereumTransactionBody> {
    /**
     * Parse from a JSON Object. This method will NOT close the stream.
     *
     * @param root The root JSON object to be parsed.
     * @param strictMode If enable checks that the JSON does not contain mappings for unknown fields.
     * @param maxDepth Maximum allowed depth of nested messages. First invocation should have this set to max allowed depth.
     * @throws ParseException If the JSON could not be parsed.
     * @return The parsed object.
     */
    @Override
    @NonNull
    public EthereumTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed. With maxDepth 0 this object still parses, but a callData object inside
        // it fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys that are absent keep these protobuf defaults. callData stays null, so an absent
            // key can be told apart from an empty object.
            Bytes ethereumData = Bytes.EMPTY;
            FileID callData = null;
            long maxGasAllowance = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "ethereumData" -> ethereumData = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Nested objects are always parsed non-strict, whatever strictMode is, and one
                    // level deeper.
                    case "callData" -> callData = FileID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "maxGasAllowance" -> maxGasAllowance = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EthereumTransactionBody(ethereumData, callData, maxGasAllowance);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException thrown
            // by a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts a given non-null domain model object into JSON data.
     *
     * @param data the data to convert
     * @param indent the indent to apply to the data
     * @param inline true if the data should be inlined
     * @return the converted JSON data
     */
    @Override
    public String toJSON(@NonNull EthereumTransactionBody data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace always gets one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Write out ethereumData
        if (data.ethereumData() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.ethereumData() != null
                && data.ethereumData().length() > 0) {
            // Fields holding defaults (empty bytes, null, zero) are left out, so a default
            // instance renders as the braces alone.
            fieldLines.add(JsonTools.field("ethereumData", data.ethereumData()));
        }
        // Write out callData
        if (data.callData() != null) {
            fieldLines.add(JsonTools.field(childIndent, "callData", FileID.JSON, data.callData()));
        }
        // Write out maxGasAllowance
        if (data.maxGasAllowance() != 0L) {
            fieldLines.add(JsonTools.field("maxGasAllowance", data.maxGasAllowance()));
        }
        // Lines are joined with ",\n" plus childIndent, so there is no trailing comma. With no
        // fields, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
