/*
 * Converts SeiStateProof records to and from JSON. Parsing walks the key/value pairs of an already
 * parsed JSON object and fills four locals. Writing builds one text line per non-empty field and
 * joins the lines inside braces. The nested signed header and each storage-proof entry go through
 * those types' JSON codecs, while the two byte fields travel as base64 strings.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.hapi.node.state.clpr.SeiStateProof;
import com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry;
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

// spotless:off
/**
 * JSON codec for {@link SeiStateProof}.
 */
public final class SeiStateProofJsonCodec extends JsonCodec<SeiStateProof> {

/**
 * Keys pass through JsonTools.toJsonFieldName before they are matched against the camelCase
 * labels. A field missing from the object keeps its starting value: null for the header, empty for
 * the others.
 */
@Override
@NonNull
protected final SeiStateProof parseImpl(
        @Nullable final JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize) throws ParseException {
    if (maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }

try {
   com.evnovia.hapi.node.state.clpr.SeiSignedHeader signedHeader = null;
   Bytes storeKey = Bytes.EMPTY;
   Bytes multistoreProof = Bytes.EMPTY;
   List<com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry> storageProofs = Collections.emptyList();
   for(JSONParser.PairContext kvPair : root.pair()) {
      switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {

         case "signedHeader":

            // The nested header is parsed one level deeper, with strict mode off whatever this
            // call's strictMode is.
            signedHeader = com.evnovia.hapi.node.state.clpr.SeiSignedHeader.JSON.parse(
                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                false,
                maxDepth - 1,
                maxSize);
            break;

         case "storeKey":

            // Base64 text for maxSize bytes can run longer than maxSize characters, so the
            // character limit is doubled. Doubling is skipped where it would overflow an int.
            // maxSize 1000 allows 2000 characters, while maxSize 1500000000 allows
            // Integer.MAX_VALUE.
            storeKey = Bytes.fromBase64(
                    JsonTools.checkSize(
                        "store_key",
                        kvPair.value().STRING().getText(),
                        maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                break;

         case "multistoreProof":

            multistoreProof = Bytes.fromBase64(
                    JsonTools.checkSize(
                        "multistore_proof",
                        kvPair.value().STRING().getText(),
                        maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                break;

         case "storageProofs":

            // Here checkSize counts array elements against maxSize, not characters, and each
            // element is parsed one level deeper.
            storageProofs = JsonTools.parseObjArray(
                JsonTools.checkSize("storage_proofs", kvPair.value().arr().value(), maxSize),
                com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.JSON,
                maxDepth - 1,
                maxSize);
            break;
         // In non-strict mode an unrecognised key is ignored.
         default:
            if(strictMode) {
                throw new UnknownFieldException(kvPair.STRING().getText());
            }
      }

   }

   return new SeiStateProof(
       signedHeader,
       storeKey,
       multistoreProof,
       storageProofs);
} catch (Exception ex) {
   // Every exception, a ParseException included, is wrapped in a new ParseException.
   throw new ParseException(ex);
}
}

    /**
     * When inline is true the opening brace is written without the leading indent. Fields are
     * indented two spaces beyond indent.
     */
    @Override
    protected String toJSONImpl(@NonNull final SeiStateProof data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // ---- SIGNED HEADER ----
        if (data.signedHeader() != null) {
            fieldLines.add(JsonTools.field(childIndent, "signedHeader", com.evnovia.hapi.node.state.clpr.SeiSignedHeader.JSON, data.signedHeader()));
        }

        // ---- STORE KEY ----
        if (data.storeKey() != null && data.storeKey() != Bytes.EMPTY && data.storeKey().length() > 0) {
            // Byte fields are written only when non-null and longer than zero. No indent is passed
            // here because the join below supplies it.
            fieldLines.add(JsonTools.field("storeKey",  data.storeKey()));
        }

        // ---- MULTISTORE PROOF ----
        if (data.multistoreProof() != null && data.multistoreProof() != Bytes.EMPTY && data.multistoreProof().length() > 0) {
            fieldLines.add(JsonTools.field("multistoreProof",  data.multistoreProof()));
        }

        // ---- STORAGE PROOFS ----
        if (!data.storageProofs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "storageProofs", com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.JSON, data.storageProofs()));
        }

        // With no fields the output is just the two braces; for example, indent "" with inline
        // false gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining on a comma, a newline and the child indent puts each field on its own line.
            // The first line's indent comes from the append just before.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }

}
 // spotless:on
