/*
 * Converts a Signature between a JSON object tree and JSON text, where a Signature holds one of
 * six alternatives tracked by a OneOf. parseImpl walks the object's key/value pairs. It decodes
 * base64 text for the four byte alternatives and passes the two message alternatives to the
 * ThresholdSignature and SignatureList codecs with one less level of depth. toJSONImpl does the
 * reverse and writes only the field that matches the current kind.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

/**
 * JSON Codec for parsing and writing Signature objects.
 */
public final class SignatureJsonCodec extends JsonCodec< Signature> {
    /**
     * Starting value for parsing, so an object with no recognized key yields a Signature whose
     * kind is UNSET.
     */
    public static final OneOf<Signature.SignatureOneOfType> SIGNATURE_UNSET =
        new OneOf<>(Signature.SignatureOneOfType.UNSET, null);
    @NonNull
    @Override
    protected final Signature parseImpl(@Nullable final JSONParser.ObjContext root,
                               final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested call passes maxDepth - 1. With maxDepth 1, a signatureList is parsed at 0
        // and its Signature elements at -1, which stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // This is reassigned on every recognized key, so if several alternatives appear in one
            // object, the last one wins.
            OneOf<Signature.SignatureOneOfType> signature = SIGNATURE_UNSET;
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "contract" -> {
                        // The base64 text may be up to twice maxSize characters. Comparing against
                        // Integer.MAX_VALUE/2 keeps the doubling from overflowing int: maxSize
                        // 1000 allows 2000 characters, while a very large maxSize is capped at
                        // Integer.MAX_VALUE.
                        signature = new OneOf<>(Signature.SignatureOneOfType.CONTRACT,
                            Bytes.fromBase64(JsonTools.checkSize("contract", kvPair.value().STRING().getText(),
                                (maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE))));
                    }
                    case "ed25519" -> {
                        signature = new OneOf<>(Signature.SignatureOneOfType.ED25519,
                            Bytes.fromBase64(JsonTools.checkSize("ed25519", kvPair.value().STRING().getText(),
                                (maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE))));
                    }
                    case "RSA3072" -> {
                        signature = new OneOf<>(Signature.SignatureOneOfType.RSA_3072,
                            Bytes.fromBase64(JsonTools.checkSize("RSA_3072", kvPair.value().STRING().getText(),
                                (maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE))));
                    }
                    case "ECDSA384" -> {
                        signature = new OneOf<>(Signature.SignatureOneOfType.ECDSA_384,
                            Bytes.fromBase64(JsonTools.checkSize("ECDSA_384", kvPair.value().STRING().getText(),
                                (maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE))));
                    }
                    case "thresholdSignature" -> {
                        signature = new OneOf<>(Signature.SignatureOneOfType.THRESHOLD_SIGNATURE,
                            ThresholdSignature.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),
                                false,maxDepth - 1, maxSize));
                    }
                    case "signatureList" -> {
                        signature = new OneOf<>(Signature.SignatureOneOfType.SIGNATURE_LIST,
                            SignatureList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),
                                false,maxDepth - 1, maxSize));
                    }
                    // In non-strict mode, unknown keys are skipped without effect on the result.
                    default -> { if (strictMode) { throw new UnknownFieldException(kvPair.STRING().getText()); } }
                }
            }
            return new Signature(signature);
        } catch (final Exception ex) {
            // Any failure inside the loop, including UnknownFieldException or a base64 or size
            // error, reaches the caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * The closing brace uses indent and the field line uses indent plus two spaces. When inline is
     * set, the opening brace gets no indent, so the object can follow a key on the same line.
     */
    protected String toJSONImpl(@NonNull Signature data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            String childIndent = indent + "  ";
            List<String> fieldLines = new java.util.ArrayList<>();
            // At most one of these checks matches, because kind holds a single value; for UNSET
            // none matches.
            if (data.signature().kind() == Signature.SignatureOneOfType.CONTRACT)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("contract", data.contract()));
            if (data.signature().kind() == Signature.SignatureOneOfType.ED25519)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("ed25519", data.ed25519()));
            if (data.signature().kind() == Signature.SignatureOneOfType.RSA_3072)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("RSA3072", data.rsa3072()));
            if (data.signature().kind() == Signature.SignatureOneOfType.ECDSA_384)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("ECDSA384", data.ecdsa384()));
            if (data.signature().kind() == Signature.SignatureOneOfType.THRESHOLD_SIGNATURE)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "thresholdSignature",
                    ThresholdSignature.JSON,
                    data.thresholdSignature()));
            if (data.signature().kind() == Signature.SignatureOneOfType.SIGNATURE_LIST)
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "signatureList",
                    SignatureList.JSON,
                    data.signatureList()));
            // With no field, the output is only the two braces, for example "{\n}" for an unset
            // signature with an empty indent.
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
        sb.append(indent+"}");
        return sb.toString();
    }
}
