/*
 * Converts SeiHeader values to and from JSON. Parsing walks the key/value pairs of an already
 * parsed JSON object, overwrites local defaults, and builds one SeiHeader at the end. Writing
 * emits only fields that differ from those same defaults, so a default value and an absent key
 * round-trip to each other. The nested time and lastBlockId objects go through Timestamp.JSON and
 * SeiBlockRef.JSON with one less level of depth, and every hash or address field is carried as
 * base64 text.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.SeiBlockRef;
import com.evnovia.hapi.node.state.clpr.SeiHeader;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON parsing and writing for type {@link SeiHeader}.
 */
public final class SeiHeaderJsonCodec extends JsonCodec<SeiHeader> {

    // ==================================== Parse Methods ==========================================================

    /**
     * Parse a JSON object context to a {@link SeiHeader}.
     *
     * @param root the root JSON object context
     * @param strictMode If true, strict mode parsing is enabled
     * @param maxDepth Maximum depth to parse down to on this call
     * @param maxSize Maximum size of input data
     * @return The parsed object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final SeiHeader parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested parse below receives maxDepth - 1, so this guard ends too-deep nesting. For
        // example, with maxDepth 0 the header itself parses, but a present time or lastBlockId
        // child is called with -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything in this block, including UnknownFieldException, base64 errors, nested codec
        // failures and the NullPointerException from root.pair() on a null root, is rethrown as a
        // ParseException by the catch below.
        try {
            // These defaults are what a missing key produces: 0, an empty string, null for nested
            // messages and Bytes.EMPTY for byte fields. They match the values the writer omits.
            long temp_version_block = 0L;
            long temp_version_app = 0L;
            String temp_chain_id = "";
            long temp_height = 0L;
            Timestamp temp_time = null;
            SeiBlockRef temp_last_block_id = null;
            Bytes temp_last_commit_hash = Bytes.EMPTY;
            Bytes temp_data_hash = Bytes.EMPTY;
            Bytes temp_validators_hash = Bytes.EMPTY;
            Bytes temp_next_validators_hash = Bytes.EMPTY;
            Bytes temp_consensus_hash = Bytes.EMPTY;
            Bytes temp_app_hash = Bytes.EMPTY;
            Bytes temp_last_results_hash = Bytes.EMPTY;
            Bytes temp_evidence_hash = Bytes.EMPTY;
            Bytes temp_proposer_address = Bytes.EMPTY;

            // iterate over all the fields
            for (final JSONParser.PairContext kvPair : root.pair()) {

                // determine which field based on the name
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    // The key text goes through toJsonFieldName before it is matched against these
                    // camelCase names. If a key appears twice, the later value wins because each
                    // case simply assigns.
                    case "versionBlock" -> temp_version_block = parseLong(kvPair.value());
                    case "versionApp" -> temp_version_app = parseLong(kvPair.value());
                    // checkSize bounds the raw string text by maxSize before it is unescaped. A
                    // non-string value makes STRING() null, so null is what reaches checkSize in
                    // that case.
                    case "chainId" -> temp_chain_id = unescape(checkSize(
                            "chain_id",
                            kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(),
                            maxSize));
                    case "height" -> temp_height = parseLong(kvPair.value());
                    // The nested object is taken as the first ObjContext child of the value. It is
                    // parsed with strictMode false whatever the caller asked for, so unknown keys
                    // inside time are ignored.
                    case "time" -> temp_time =
                            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // lastBlockId follows the same nested path as time: depth is reduced by one
                    // and strict mode is off for the child.
                    case "lastBlockId" -> temp_last_block_id = SeiBlockRef.JSON
                            .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Base64 text is longer than the bytes it decodes to, so its limit is twice
                    // maxSize. The guard keeps the doubling within int range: maxSize 1000 gives
                    // 2000, while maxSize 1073741823 or more gives Integer.MAX_VALUE. Unlike
                    // chainId, STRING() is dereferenced directly, so a non-string value fails and
                    // is wrapped as a ParseException.
                    case "lastCommitHash" -> temp_last_commit_hash =
                            Bytes.fromBase64(checkSize(
                                    "last_commit_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "dataHash" -> temp_data_hash =
                            Bytes.fromBase64(checkSize(
                                    "data_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "validatorsHash" -> temp_validators_hash =
                            Bytes.fromBase64(checkSize(
                                    "validators_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "nextValidatorsHash" -> temp_next_validators_hash =
                            Bytes.fromBase64(checkSize(
                                    "next_validators_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "consensusHash" -> temp_consensus_hash =
                            Bytes.fromBase64(checkSize(
                                    "consensus_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "appHash" -> temp_app_hash =
                            Bytes.fromBase64(checkSize(
                                    "app_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "lastResultsHash" -> temp_last_results_hash =
                            Bytes.fromBase64(checkSize(
                                    "last_results_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "evidenceHash" -> temp_evidence_hash =
                            Bytes.fromBase64(checkSize(
                                    "evidence_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "proposerAddress" -> temp_proposer_address =
                            Bytes.fromBase64(checkSize(
                                    "proposer_address",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognised keys are skipped silently in lenient mode. In strict mode the
                    // error carries the key's original text, not the converted name.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            // The arguments are positional and must follow SeiHeader's component order. Many
            // neighbours share a type (three longs and nine Bytes), so a swap would still compile.
            return new SeiHeader(
                    temp_version_block,
                    temp_version_app,
                    temp_chain_id,
                    temp_height,
                    temp_time,
                    temp_last_block_id,
                    temp_last_commit_hash,
                    temp_data_hash,
                    temp_validators_hash,
                    temp_next_validators_hash,
                    temp_consensus_hash,
                    temp_app_hash,
                    temp_last_results_hash,
                    temp_evidence_hash,
                    temp_proposer_address);
        } catch (Exception ex) {
            throw new ParseException(ex); // bubble up as a parse exception
        }
    }

    // ==================================== Write Methods ==========================================================

    /**
     * Write a {@link SeiHeader} to a JSON string.
     *
     * @param data               The object to write
     * @param indent             The indent to prefix lines with
     * @param inline             If true, start the object inline
     * @return The JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull SeiHeader data, String indent, boolean inline) {
        // When inline is true, the opening brace is not indented so it can follow a key on the
        // same line. The closing brace always uses indent.
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested messages and field lines sit one level deeper, two spaces past the caller's
        // indent.
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Each field is added only when it differs from the parse default, which keeps the output
        // minimal and symmetric with parseImpl.
        if (!(data.versionBlock() == 0L)) fieldLines.add(field("versionBlock", data.versionBlock()));
        if (!(data.versionApp() == 0L)) fieldLines.add(field("versionApp", data.versionApp()));
        // A null chainId and an empty one are both treated as the default and left out.
        if (!(data.chainId() == null || data.chainId().isEmpty())) fieldLines.add(field("chainId", data.chainId()));
        if (!(data.height() == 0L)) fieldLines.add(field("height", data.height()));
        // Nested messages receive childIndent so their own lines are indented relative to this
        // object.
        if (!(data.time() == null)) fieldLines.add(field(childIndent, "time",Timestamp.JSON, data.time()));
        if (!(data.lastBlockId() == null)) fieldLines.add(field(childIndent, "lastBlockId",SeiBlockRef.JSON, data.lastBlockId()));
        // A byte field counts as empty if it is the Bytes.EMPTY instance, null, or zero length.
        // The null test comes before length() so that call cannot throw.
        if (!(data.lastCommitHash() == Bytes.EMPTY || data.lastCommitHash() == null || data.lastCommitHash().length() <= 0))
            fieldLines.add(field("lastCommitHash", data.lastCommitHash()));
        if (!(data.dataHash() == Bytes.EMPTY || data.dataHash() == null || data.dataHash().length() <= 0))
            fieldLines.add(field("dataHash", data.dataHash()));
        if (!(data.validatorsHash() == Bytes.EMPTY || data.validatorsHash() == null ||  data.validatorsHash().length() <= 0))
            fieldLines.add(field("validatorsHash", data.validatorsHash()));
        if (!(data.nextValidatorsHash() == Bytes.EMPTY || data.nextValidatorsHash() == null ||  data.nextValidatorsHash().length() <= 0))
            fieldLines.add(field("nextValidatorsHash", data.nextValidatorsHash()));
        if (!(data.consensusHash() == Bytes.EMPTY || data.consensusHash() == null || data.consensusHash().length() <= 0))
            fieldLines.add(field("consensusHash", data.consensusHash()));
        if (!(data.appHash() == Bytes.EMPTY || data.appHash() == null || data.appHash().length() <= 0))
            fieldLines.add(field("appHash", data.appHash()));
        if (!(data.lastResultsHash() == Bytes.EMPTY || data.lastResultsHash() == null || data.lastResultsHash().length() <= 0))
            fieldLines.add(field("lastResultsHash", data.lastResultsHash()));
        if (!(data.evidenceHash() == Bytes.EMPTY || data.evidenceHash() == null || data.evidenceHash().length() <= 0))
            fieldLines.add(field("evidenceHash", data.evidenceHash()));
        if (!(data.proposerAddress() == Bytes.EMPTY || data.proposerAddress() == null || data.proposerAddress().length() <= 0))
            fieldLines.add(field("proposerAddress", data.proposerAddress()));
        // The lines are joined with a comma, a newline and childIndent, so no trailing comma is
        // written. An all-default header skips this block and yields "{\n" followed by indent and
        // "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
