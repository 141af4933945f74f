/*
 * Converts CryptoDeleteAllowanceTransactionBody to and from JSON. Its one field is a list of
 * NftRemoveAllowance entries, and each entry is handled by NftRemoveAllowance.JSON. parse walks
 * the parsed object's key/value pairs, fills the list and builds the body. toJSON writes only
 * non-empty fields, indenting them two spaces deeper than the braces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto generated methods for working with JSON format for data for the CryptoDeleteAllowanceTransactionBody Type.
 */
public final class CryptoDeleteAllowanceTransactionBodyJsonCodec
        extends JsonCodec<CryptoDeleteAllowanceTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CryptoDeleteAllowanceTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth is lowered by one for each nested message, so a negative value stops deep
        // nesting before any pairs are read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The list stays empty when the key is absent, so a missing field and an empty array
            // give the same body.
            List<NftRemoveAllowance> nftAllowances = Collections.emptyList();

            // Loop through each key value pair
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nftAllowances":
                        nftAllowances =
                                JsonTools.parseObjArray(kvPair.value().arr(), NftRemoveAllowance.JSON, maxDepth - 1);
                        break;
                    // In lenient mode an unknown key is skipped; in strict mode it fails the whole
                    // parse.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new CryptoDeleteAllowanceTransactionBody(nftAllowances);
        } catch (Exception ex) {
            // Every failure, including an UnknownFieldException or a null root, comes out wrapped
            // in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final CryptoDeleteAllowanceTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent prefix, but the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (!data.nftAllowances().isEmpty())
            fields.add(JsonTools.arrayField(childIndent, "nftAllowances", NftRemoveAllowance.JSON, data.nftAllowances()));
        // With no fields the output is only the two braces, for example "{\n}" when indent is
        // empty.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // The separator goes only between fields, so no comma follows the last one.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
