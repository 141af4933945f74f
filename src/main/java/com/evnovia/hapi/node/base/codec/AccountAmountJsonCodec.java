/*
 * Converts AccountAmount records to and from JSON. parseImpl walks the key/value pairs of one
 * parsed JSON object, keeps each known field in a local, and builds a single AccountAmount at the
 * end. toJSONImpl writes back only fields that differ from their defaults. Nested accountID and
 * hook objects are handed to AccountID.JSON and HookCall.JSON with one less level of allowed
 * depth. The two hook keys share one oneof slot, so at most one hook survives a parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AccountAmountJsonCodec extends JsonCodec<AccountAmount> {

    /**
     * Sentinel for an absent hook call; parsing starts from it, so a record with neither hook key
     * keeps kind UNSET.
     */
    public static final OneOf<AccountAmount.HookCallOneOfType> HOOK_CALL_UNSET = new OneOf<>(AccountAmount.HookCallOneOfType.UNSET, null);


    @NonNull
    @Override
    final protected AccountAmount parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means nesting went deeper
        // than allowed; e.g. maxDepth 0 still parses this object, but a nested accountID would get
        // -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_accountID = null;
            long temp_amount = 0L;
            boolean temp_is_approval = false;
            OneOf<AccountAmount.HookCallOneOfType> temp_hook_call = HOOK_CALL_UNSET;

            // iterate over all fields
            for (final JSONParser.PairContext next_field: root.pair()) {

                // Keys are normalised by JsonTools.toJsonFieldName before matching; a key repeated
                // in the input overwrites the earlier value, since nothing here checks for
                // duplicates.
                switch (JsonTools.toJsonFieldName(next_field.STRING().getText())) {
                    // Nested messages are parsed with strictMode false, so unknown keys inside
                    // accountID or a hook are ignored even when this level is strict.
                    case "accountID" -> temp_accountID =
                        AccountID.JSON.parse(next_field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "amount" -> temp_amount = JsonTools.parseLong(next_field.value());
                    case "isApproval" -> temp_is_approval = JsonTools.parseBoolean(next_field.value());
                    // Both hook keys write the same temp_hook_call, so if both appear, the later
                    // one in the input wins.
                    case "preTxAllowanceHook" -> temp_hook_call =
                        new OneOf<>(
                            AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK,
                            // field type is MESSAGE
                            HookCall.JSON.parse(next_field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize)
                        );
                    case "prePostTxAllowanceHook" -> temp_hook_call =
                        new OneOf<>(
                            AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK,
                            // field type is MESSAGE
                            HookCall.JSON.parse(next_field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize)
                        );
                    // Unknown keys are an error only in strict mode; otherwise they are dropped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(next_field.STRING().getText());
                        }
                    }
                }
            }

            return new AccountAmount(
                temp_accountID,
                temp_amount,
                temp_is_approval,
                temp_hook_call
            );
        } catch (final Exception ex) {
            // Any failure, such as bad number text or a strict-mode unknown key, reaches the
            // caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    final protected String toJSONImpl(@NonNull final AccountAmount object, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows text already on the line, so no indent goes before it;
        // the closing brace always takes indent.
        sb.append((inline) ? "{\n" :  indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String> fields = new ArrayList<>();

        // Default values (null message, zero amount, false flag, UNSET hook) are left out, so
        // absent means default on the way back in.
        if (object.accountID() != null) {
            // field is a message type
            fields.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, object.accountID()));
        }
        if (object.amount() != 0L) {
            fields.add(JsonTools.field("amount", object.amount()));
        }
        if (object.isApproval()) {
            fields.add(JsonTools.field("isApproval", object.isApproval()));
        }
        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK) {
            // field type is MESSAGE
            fields.add(JsonTools.field(childIndent, "preTxAllowanceHook", HookCall.JSON, object.preTxAllowanceHook()));
        }

        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK) {
            // field type is MESSAGE
            fields.add(JsonTools.field(childIndent, "prePostTxAllowanceHook", HookCall.JSON, object.prePostTxAllowanceHook()));
        }

        // Fields are joined with a comma, a newline and childIndent; with indent "" and two fields
        // this gives a brace line, two lines indented by two spaces, and a closing brace. With no
        // fields the output is just the two braces on separate lines.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
