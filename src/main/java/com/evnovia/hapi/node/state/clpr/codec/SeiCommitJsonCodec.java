/*
 * Converts SeiCommit to and from JSON: a round, a part count, two base64 byte fields and a list of
 * SeiCommitSig objects handled by SeiCommitSig.JSON. parseImpl reads the pairs of an
 * already-parsed object and keeps the defaults for missing keys. toJSONImpl writes only the
 * non-default fields and passes the signatures array one indent level deeper.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiCommit;
import com.evnovia.hapi.node.state.clpr.SeiCommitSig;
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

public final class SeiCommitJsonCodec extends JsonCodec<SeiCommit> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiCommit parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int temp_round = 0;
            int temp_part_set_total = 0;
            Bytes temp_part_set_hash = Bytes.EMPTY;
            Bytes temp_signers_bits = Bytes.EMPTY;
            // Missing fields keep these defaults; signatures defaults to an empty immutable list.
            List<SeiCommitSig> temp_signatures = Collections.emptyList();

            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "round" -> temp_round = JsonTools.parseInteger(kvPair.value());
                    case "partSetTotal" -> temp_part_set_total = JsonTools.parseInteger(kvPair.value());
                    // The base64 text may be twice maxSize long, capped at Integer.MAX_VALUE when
                    // doubling would overflow.
                    case "partSetHash" -> temp_part_set_hash = Bytes.fromBase64(JsonTools.checkSize("part_set_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "signersBits" -> temp_signers_bits = Bytes.fromBase64(JsonTools.checkSize("signers_bits", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // maxSize is checked against the array's values, and the elements are parsed
                    // with maxDepth - 1, so the depth budget drops by one for each nesting level;
                    // with maxDepth 0 the elements get -1.
                    case "signatures" -> temp_signatures = JsonTools.parseObjArray(JsonTools.checkSize("signatures", kvPair.value().arr().value(), maxSize), SeiCommitSig.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SeiCommit(temp_round, temp_part_set_total, temp_part_set_hash, temp_signers_bits, temp_signatures);
        } catch (final Exception ex) {
            // All failures, including the UnknownFieldException from strict mode, are wrapped in
            // ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull SeiCommit data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // An inline object opens without indent, but the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        // Collect all non-default fields into a list
        List<String> fieldLines = new ArrayList<>();

        if (data.round() != 0) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }

        if (data.partSetTotal() != 0) {
            fieldLines.add(JsonTools.field("partSetTotal", data.partSetTotal()));
        }

        // Byte fields are left out when they are EMPTY, null or zero length; number fields are
        // left out when they are 0.
        if ((!(data.partSetHash() == Bytes.EMPTY)) && (data.partSetHash() != null) && (data.partSetHash().length() > 0)) {
            fieldLines.add(JsonTools.field("partSetHash", data.partSetHash()));
        }

        if ((!(data.signersBits() == Bytes.EMPTY)) && (data.signersBits() != null) && (data.signersBits().length() > 0)) {
            fieldLines.add(JsonTools.field("signersBits", data.signersBits()));
        }

        if (!data.signatures().isEmpty()) {
            // The array helper gets childIndent so its elements line up relative to this object's
            // fields.
            fieldLines.add(JsonTools.arrayField(childIndent, "signatures", SeiCommitSig.JSON, data.signatures()));
        }

        // Append fields if there are any
        if (!fieldLines.isEmpty()) {
            // Lines are joined by a comma, a newline and childIndent. With indent "" and round 2
            // and partSetTotal 1 set, the output is "{\n", two spaces, the round line, ",\n", two
            // spaces, the partSetTotal line, "\n}".
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // Close the object with the proper indentation
        sb.append(indent + "}");

        return sb.toString();
    }


    
}
