/*
 * Converts a Key to and from JSON, where a Key holds exactly one of several alternatives: a nested
 * ContractID, ThresholdKey or KeyList message, or raw key bytes carried as base64 text. parseImpl
 * walks the JSON object's pairs and builds a OneOf for each field it recognises, so when several
 * alternatives appear the last one wins. Nested messages go to those types' own JSON codecs with
 * the depth budget lowered by one. toJSONImpl does the reverse by writing only the field that
 * matches the Key's current kind.
 */
package com.evnovia.hapi.node.base.codec;

import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Key.KeyOneOfType;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for fast JSON serialization and deserialization of objects of type Key.
 */
public final class KeyJsonCodec extends JsonCodec<Key> {
    /**
     * Starting value for parsing, so a JSON object with no recognised field produces a Key whose
     * kind is UNSET.
     */
    public static final OneOf<KeyOneOfType> KEY_UNSET = new OneOf<>(KeyOneOfType.UNSET, null);

    /**
     * Parse from a JSON object
     *
     * @param object Pre-parsed object context if there is one
     * @param strictMode if true an exception is to be thrown if an unknown field is encountered
     * @return parsed object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final Key parseImpl(@Nullable ObjContext object, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // check if we have reached the maximum allowed depth of nested messages
        if (maxDepth < 0) {
            // This check sits outside the try block, so its ParseException reaches the caller
            // without being wrapped.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each matching case below replaces this value instead of adding to it, so only the
            // last recognised field in the object is kept.
            OneOf<KeyOneOfType> key = KEY_UNSET;
            // iterate over all the fields
            for (final PairContext kvPair : object.pair()) {
                // Matching uses the name after toJSONFieldName converts it, while the strict-mode
                // error below reports the raw pair text.
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are parsed with strict mode off whatever strictMode is set
                    // to, and with maxDepth - 1, so deep nesting eventually fails the depth check
                    // at the top.
                    case "contractID" ->
                        // message type field
                        key = new OneOf<>(
                                KeyOneOfType.CONTRACT_ID,
                                ContractID.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Base64 text takes about 4 characters for every 3 bytes, so the character
                    // limit is double maxSize. For example, maxSize 1000 allows 2000 characters,
                    // and a maxSize at or above Integer.MAX_VALUE / 2 uses Integer.MAX_VALUE so
                    // the doubling cannot overflow.
                    case "ed25519" ->
                        // bytes field
                        key = new OneOf<>(
                                KeyOneOfType.ED25519,
                                fromBase64(checkSize(
                                        "ed25519",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "RSA3072" ->
                        // bytes field
                        key = new OneOf<>(
                                KeyOneOfType.RSA_3072,
                                fromBase64(checkSize(
                                        "RSA_3072",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "ECDSA384" ->
                        // bytes field
                        key = new OneOf<>(
                                KeyOneOfType.ECDSA_384,
                                fromBase64(checkSize(
                                        "ECDSA_384",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "thresholdKey" ->
                        // message type field
                        key = new OneOf<>(
                                KeyOneOfType.THRESHOLD_KEY,
                                ThresholdKey.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "keyList" ->
                        // message type field
                        key = new OneOf<>(
                                KeyOneOfType.KEY_LIST,
                                KeyList.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "ECDSASecp256k1" ->
                        // bytes field
                        key = new OneOf<>(
                                KeyOneOfType.ECDSA_SECP256K1,
                                fromBase64(checkSize(
                                        "ECDSA_secp256k1",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "delegatableContractId" ->
                        // message type field
                        key = new OneOf<>(
                                KeyOneOfType.DELEGATABLE_CONTRACT_ID,
                                ContractID.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // In lenient mode an unrecognised field is skipped silently and does not
                    // change the Key already chosen.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Key(key);
        } catch (Exception ex) {
            // Any failure inside the loop, including a nested parse error or a bad base64 string,
            // is rethrown wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to a JSON string.
     *
     * @param data The object to write
     * @param indent The whitespace to add before each line of output
     * @param inline if true the object will not be indented before open braces
     * @return a JSON string with the data written into it
     */
    @Override
    protected String toJSONImpl(@NonNull Key data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace has no indent because the caller has already placed
        // it on a line. The closing brace below still gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kind is a single value, so at most one of these branches adds a line. An UNSET Key
        // produces just the two braces.
        if (data.key().kind() == KeyOneOfType.CONTRACT_ID) {
            // Message fields use the field overload that takes childIndent and a codec so the
            // nested object is indented one level deeper. Byte fields use the two-argument form.
            fieldLines.add(field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        if (data.key().kind() == KeyOneOfType.ED25519) {
            fieldLines.add(field("ed25519", data.ed25519()));
        }
        if (data.key().kind() == KeyOneOfType.RSA_3072) {
            fieldLines.add(field("RSA3072", data.rsa3072()));
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_384) {
            fieldLines.add(field("ECDSA384", data.ecdsa384()));
        }
        if (data.key().kind() == KeyOneOfType.THRESHOLD_KEY) {
            fieldLines.add(field(childIndent, "thresholdKey", ThresholdKey.JSON, data.thresholdKey()));
        }
        if (data.key().kind() == KeyOneOfType.KEY_LIST) {
            fieldLines.add(field(childIndent, "keyList", KeyList.JSON, data.keyList()));
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_SECP256K1) {
            fieldLines.add(field("ECDSASecp256k1", data.ecdsaSecp256k1()));
        }
        if (data.key().kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
            fieldLines.add(
                    field(childIndent, "delegatableContractId", ContractID.JSON, data.delegatableContractId()));
        }
        // For an empty Key this is skipped, and the output is "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append('}');
        return sb.toString();
    }
}
