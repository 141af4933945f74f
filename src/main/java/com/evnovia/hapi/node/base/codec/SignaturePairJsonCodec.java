/*
 * Converts SignaturePair records to and from JSON: parse reads the key/value pairs of an
 * already-parsed JSON object into a record, and toJSON renders a record as an indented object.
 * Byte fields are carried as base64 strings, and the signature is a one-of, so only one signature
 * key is kept on parse and only one is written on output.
 */
package com.evnovia.hapi.node.base.codec;

import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.CONTRACT;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ECDSA_384;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ECDSA_SECP256K1;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ED25519;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.RSA_3072;

import com.evnovia.hapi.node.base.SignaturePair;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for parsing and writing {@link SignaturePair} objects.
 */
public final class SignaturePairJsonCodec extends JsonCodec<SignaturePair> {
    /** {@link OneOf} value for an unset signature */
    public static final OneOf<SignaturePair.SignatureOneOfType> SIGNATURE_UNSET = new OneOf<>(SignaturePair.SignatureOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SignaturePair parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // The depth check runs before root is touched, and since this message has no nested
        // messages it is the only depth check made.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These defaults, an empty prefix and the UNSET one-of, remain when their keys are
            // absent.
            Bytes pubKeyPrefix = Bytes.EMPTY;
            OneOf<SignaturePair.SignatureOneOfType> signature = SIGNATURE_UNSET;
            // iterate all the pairs in root object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // parse values
                switch (kvPair.STRING().getText()) {
                    // Each value must be a JSON string holding base64; anything else throws and is
                    // wrapped at the catch below.
                    case "pubKeyPrefix" -> pubKeyPrefix = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Each signature key replaces the previous one, so if both "contract" and
                    // "ed25519" appear, the one later in the object wins.
                    case "contract" -> signature = new OneOf<>(SignaturePair.SignatureOneOfType.CONTRACT, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ed25519" -> signature = new OneOf<>(SignaturePair.SignatureOneOfType.ED25519, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "RSA3072" -> signature = new OneOf<>(SignaturePair.SignatureOneOfType.RSA_3072, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ECDSA384" -> signature = new OneOf<>(SignaturePair.SignatureOneOfType.ECDSA_384, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "ECDSASecp256k1" -> signature = new OneOf<>(SignaturePair.SignatureOneOfType.ECDSA_SECP256K1, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // Unrecognised keys are silently ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SignaturePair(pubKeyPrefix, signature);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final SignaturePair data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent, while the closing brace always does.
        sb.append(inline? "{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        final var fieldLines = new ArrayList<String>();
        // The prefix is left out when it is the shared empty instance, null, or zero-length, so a
        // default prefix produces no field.
        if (data.pubKeyPrefix() != Bytes.EMPTY && data.pubKeyPrefix() != null && data.pubKeyPrefix().length() > 0) {
            fieldLines.add(JsonTools.field("pubKeyPrefix", data.pubKeyPrefix()));
        }
        // At most one of these branches fires, and an UNSET signature writes no field.
        if(data.signature().kind() == CONTRACT) fieldLines.add(JsonTools.field("contract",data.contract()));
        if(data.signature().kind() == ED25519) fieldLines.add(JsonTools.field("ed25519",data.ed25519()));
        if(data.signature().kind() == RSA_3072) fieldLines.add(JsonTools.field("RSA3072",data.rsa3072()));
        if(data.signature().kind() == ECDSA_384) fieldLines.add(JsonTools.field("ECDSA384",data.ecdsa384()));
        if(data.signature().kind() == ECDSA_SECP256K1) fieldLines.add(JsonTools.field("ECDSASecp256k1",data.ecdsaSecp256k1()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Example: with indent "" and only an ed25519 signature the result is "{\n  " + the
            // field line + "\n}"; with no fields it is "{\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+'}');
        return sb.toString();
    }
}
