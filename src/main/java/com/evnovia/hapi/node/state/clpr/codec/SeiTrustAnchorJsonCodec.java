/*
 * Converts SeiTrustAnchor records to and from JSON. chainId travels as an unescaped string, height
 * as a long, validatorSet as a nested object delegated to SeiValidatorSet.JSON, and serviceAddress
 * as base64 text. parseImpl fills locals that start at their defaults from each recognized key and
 * builds the record once all pairs are read. toJSONImpl writes back only the fields that differ
 * from those defaults.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiTrustAnchor;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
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

/** JSON codec for {@link SeiTrustAnchor}. */
public final class SeiTrustAnchorJsonCodec extends JsonCodec<SeiTrustAnchor> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SeiTrustAnchor parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The nested validatorSet parse receives maxDepth - 1, so with maxDepth 0 here the nested
        // call gets -1 and fails at this same check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init fields to their default values
            var temp_chain_id = "";
            var temp_height = 0L;
            // The validator set stays null when its key is absent, and toJSONImpl omits it when
            // null, so the absence round-trips.
            var temp_validator_set = (SeiValidatorSet) null;
            var temp_service_address = Bytes.EMPTY;

            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // A value that is not a string gives a null STRING() node, so null is passed
                    // to checkSize instead of failing on getText(). The limit here is maxSize
                    // itself, unlike the doubled limit used for the base64 field.
                    case "chainId" ->
                        temp_chain_id = JsonTools.unescape(JsonTools.checkSize(
                                "chain_id",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                    case "height" -> temp_height = JsonTools.parseLong(kvPair.value());
                    // The nested object is the value's first child. It is always parsed
                    // non-strictly, whatever strictMode is, and with one less level of depth
                    // allowed.
                    case "validatorSet" ->
                        temp_validator_set = SeiValidatorSet.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Doubling maxSize allows for base64 text being longer than the bytes it
                    // encodes. Limits of 1073741823 and above are capped at Integer.MAX_VALUE so
                    // the product stays within int range.
                    case "serviceAddress" ->
                        temp_service_address = Bytes.fromBase64(JsonTools.checkSize(
                                "service_address",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown keys are skipped unless strictMode is on.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SeiTrustAnchor(temp_chain_id, temp_height, temp_validator_set, temp_service_address);
        } catch (final Exception ex) {
            // Failures from the nested validator set parse and from base64 or number decoding are
            // all wrapped in a new ParseException here.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final SeiTrustAnchor data, String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.chainId() != null && !data.chainId().isEmpty()) {
            fieldLines.add(JsonTools.field("chainId", data.chainId()));
        }
        // A height of 0 is left out, which round-trips because parsing defaults height to 0L.
        if (data.height() != 0L) {
            fieldLines.add(JsonTools.field("height", data.height()));
        }
        if (data.validatorSet() != null) {
            // The nested object is rendered with childIndent so its own fields sit one level
            // deeper than this object's.
            fieldLines.add(JsonTools.field(childIndent, "validatorSet", SeiValidatorSet.JSON, data.validatorSet()));
        }
        if (data.serviceAddress() != Bytes.EMPTY
                && data.serviceAddress() != null
                && data.serviceAddress().length() > 0L) {
            fieldLines.add(JsonTools.field("serviceAddress", data.serviceAddress()));
        }
        // Joining puts the comma separators only between field lines, so the last line carries no
        // trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
