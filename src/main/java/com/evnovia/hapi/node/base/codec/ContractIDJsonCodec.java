/*
 * Reads and writes ContractID as JSON. parseImpl walks the object's pairs and fills shard and
 * realm numbers plus a one-of that holds either a contract number or an EVM address decoded from
 * Base64. toJSONImpl writes only non-zero numbers and the one-of branch that is set, joined inside
 * braces.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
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
 * JSON codec for parsing and writing instances of {@link ContractID}.
 */
public final class ContractIDJsonCodec extends JsonCodec<ContractID> {
        /** The ONE OF type representing contract being unset. */
    public static final OneOf<ContractID.ContractOneOfType> CONTRACT_UNSET = new OneOf<>(ContractID.ContractOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ContractID parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Rejects a call made beyond the nesting depth its caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults: 0 for the numbers and CONTRACT_UNSET for the
            // one-of.
            long shardNum = 0L;
            long realmNum = 0L;
            OneOf<ContractID.ContractOneOfType> contract = CONTRACT_UNSET;
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "shardNum" -> shardNum = JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> realmNum = JsonTools.parseLong(kvPair.value());
                    // contractNum and evmAddress share the one-of, so the last of them in the
                    // object wins.
                    case "contractNum" -> contract = new OneOf<>(ContractID.ContractOneOfType.CONTRACT_NUM,JsonTools.parseLong(kvPair.value()));
                    // The check applies to the Base64 text, which is longer than the bytes it
                    // decodes to, so the limit is twice maxSize. When doubling would overflow an
                    // int, the limit is Integer.MAX_VALUE instead; for example, maxSize 1000
                    // allows 2000 characters.
                    case "evmAddress" -> contract = new OneOf<>(ContractID.ContractOneOfType.EVM_ADDRESS,Bytes.fromBase64(JsonTools.checkSize("evm_address", kvPair.value().STRING().getText(),maxSize<Integer.MAX_VALUE/2? maxSize*2 : Integer.MAX_VALUE)));
                    // Unrecognized keys are ignored unless strictMode is set.
                    default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            return new ContractID(shardNum, realmNum, contract);
        } catch (Exception ex) {
            // Every failure, including a ParseException from the checks above, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ContractID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero numbers are omitted, and parsing restores them as 0, so a round trip gives back the
        // same value.
        if (data.shardNum() != 0)  { fieldLines.add(JsonTools.field("shardNum", data.shardNum())); };
        if (data.realmNum() != 0)  { fieldLines.add(JsonTools.field("realmNum", data.realmNum())); };
        // Only the branch matching the one-of's kind is written; an unset one-of writes neither
        // key.
        if (data.contract().kind() == ContractID.ContractOneOfType.CONTRACT_NUM)  { fieldLines.add(JsonTools.field("contractNum", data.contractNum().longValue())); };
        if (data.contract().kind() == ContractID.ContractOneOfType.EVM_ADDRESS)  { fieldLines.add(JsonTools.field("evmAddress", data.evmAddress())); };
        // With no fields, the output is just the two braces.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
