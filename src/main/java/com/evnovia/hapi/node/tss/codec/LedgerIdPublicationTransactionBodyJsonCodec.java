/*
 * Converts LedgerIdPublicationTransactionBody objects to and from JSON, handing each element of
 * the node contribution array to LedgerIdNodeContribution.JSON in both directions. Parsing builds
 * the body from a ledger ID and the parsed list. Writing skips an empty ledger ID and an empty
 * list.
 */
package com.evnovia.hapi.node.tss.codec;

import com.evnovia.hapi.node.tss.LedgerIdNodeContribution;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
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

/**
 * JSON codec for all the data elements in a LedgerIdPublicationTransactionBody object.
 */
public final class LedgerIdPublicationTransactionBodyJsonCodec extends JsonCodec<LedgerIdPublicationTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final LedgerIdPublicationTransactionBody parseImpl(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth, final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing keys keep these defaults, the same values the body constructor substitutes
            // for null.
            Bytes temp_ledger_id = Bytes.EMPTY;
            List<LedgerIdNodeContribution> temp_node_contributions = Collections.emptyList();
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The base64 text limit is twice maxSize, capped at Integer.MAX_VALUE when
                    // doubling would overflow; for example, maxSize 500 allows 1000 characters.
                    case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(JsonTools.checkSize(
                            "ledger_id",kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The array is checked against maxSize, then each element is parsed with
                    // maxDepth - 1, so every level of nesting spends one unit of depth and the
                    // nested codec throws once the depth drops below zero.
                    case "nodeContributions" -> temp_node_contributions = JsonTools.parseObjArray(
                            JsonTools.checkSize("node_contributions",kvPair.value().arr().value(), maxSize),
                            LedgerIdNodeContribution.JSON,
                            maxDepth -1,maxSize);
                    // In lenient mode unknown keys are skipped and not kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The two-argument constructor leaves the unknown field list null.
            return new LedgerIdPublicationTransactionBody(temp_ledger_id,temp_node_contributions);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull LedgerIdPublicationTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) fieldLines.add(JsonTools.field("ledgerId",data.ledgerId()));
        if (!data.nodeContributions().isEmpty()) {
            // Each contribution is rendered by LedgerIdNodeContribution.JSON, whose own writer
            // omits that element's default fields.
            fieldLines.add(JsonTools.arrayField(childIndent,"nodeContributions",LedgerIdNodeContribution.JSON,data.nodeContributions()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
