/*
 * Converts MerkleSiblingHash records to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object, starts from the default values false and empty bytes, and overwrites
 * them with any recognised keys before building the record. toJSONImpl writes only the fields that
 * differ from those defaults, so a default record comes out as an empty object.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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
 * JSON codec class for MerkleSiblingHash
 * Implementation of JsonCodec to parse and write out JSON.
 */
public final class MerkleSiblingHashJsonCodec extends JsonCodec<MerkleSiblingHash> {

    /**
     * {@inheritDoc}
     * Parse given object context
     */
    @Override
    @NonNull
    protected final MerkleSiblingHash parseImpl(@Nullable JSONParser.ObjContext root,
            final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException{
        // The depth guard sits outside the try block, so its ParseException reaches the caller
        // without being wrapped again.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // Duplicate keys are not rejected; each assignment replaces the earlier one, so the
            // last occurrence wins.
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are matched after toJsonFieldName against the same camelCase names that
                // toJSONImpl writes.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    case "isFirst" -> temp_is_first = JsonTools.parseBoolean(kvPair.value());
                    // base64 text may be up to twice the byte limit; avoid int overflow when doubling
                    case "siblingHash" -> temp_sibling_hash = Bytes.fromBase64(JsonTools.checkSize("sibling_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
                    // Unrecognised keys are silently skipped unless strictMode is set, in which
                    // case the thrown exception is wrapped by the catch below.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MerkleSiblingHash(
                temp_is_first
                ,temp_sibling_hash
            );
        } catch (Exception ex) {
            // A null root also ends here, because root.pair() then throws NullPointerException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final MerkleSiblingHash data, final String indent, final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already placed the opening brace, so only the closing
        // brace gets the indent; with indent "" and default data the result is "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // false is the default, so it is omitted rather than written.
        if (data.isFirst()) {
            fieldLines.add(JsonTools.field("isFirst", data.isFirst()));
        }
        // Empty hashes are omitted whether they are the shared EMPTY instance or another
        // zero-length value, and length() is reached only after the null check.
        if ((data.siblingHash() != Bytes.EMPTY) && (data.siblingHash() != null) && (data.siblingHash().length() > 0)) {
            fieldLines.add(JsonTools.field("siblingHash", data.siblingHash()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and childIndent puts each field on its own indented
            // line with no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
