/*
 * Converts AccountID records to and from JSON. parseImpl reads shard and realm numbers plus either
 * accountNum or alias into locals, and builds an AccountID at the end; alias text is decoded from
 * Base64. toJSONImpl writes back only the non-default numbers and whichever oneof member is set.
 * accountNum and alias share the account oneof, so at most one of them is kept.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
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

public final class AccountIDJsonCodec extends JsonCodec<AccountID> {

    /**
     * Sentinel for an AccountID with neither accountNum nor alias; parsing starts from it.
     */
    public static final OneOf<AccountID.AccountOneOfType> ACCOUNT_UNSET = new OneOf<>(AccountID.AccountOneOfType.UNSET, null);


    @NonNull
    @Override
    final protected AccountID parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth means the caller's nesting budget is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            OneOf<AccountID.AccountOneOfType> temp_account = ACCOUNT_UNSET;

            // iterate over all fields
            for (final JSONParser.PairContext next_field: root.pair()) {

                // Keys repeated in the input overwrite earlier values; accountNum and alias write
                // the same slot, so the later of the two wins.
                switch (JsonTools.toJsonFieldName(next_field.STRING().getText())) {
                    case "shardNum" -> temp_shardNum = JsonTools.parseLong(next_field.value());
                    case "realmNum" -> temp_realmNum = JsonTools.parseLong(next_field.value());
                    case "accountNum" -> temp_account =
                        new OneOf<>(
                            AccountID.AccountOneOfType.ACCOUNT_NUM,
                            // field type is primitive
                            JsonTools.parseLong(next_field.value())
                        );
                    // The alias text is size-checked before Base64 decoding against twice maxSize.
                    // The ternary keeps the doubling from overflowing int: maxSize 1000 allows
                    // 2000, while maxSize at or above Integer.MAX_VALUE / 2 uses
                    // Integer.MAX_VALUE.
                    case "alias" -> temp_account =
                        new OneOf<>(
                            AccountID.AccountOneOfType.ALIAS,
                            // field type is primitive
                            Bytes.fromBase64(JsonTools.checkSize("alias", next_field.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2?maxSize * 2 : Integer.MAX_VALUE)))
                        );
                    // Unknown keys fail only in strict mode; otherwise they are ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(next_field.STRING().getText());
                        }
                    }
                }
            }

            return new AccountID(
                temp_shardNum,
                temp_realmNum,
                temp_account
            );
        } catch (final Exception ex) {
            // Every exception, including number or Base64 decoding errors, reaches the caller
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    final protected String toJSONImpl(@NonNull final AccountID object, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves out the leading indent because the brace continues a line already
        // started.
        sb.append((inline) ? "{\n" :  indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String> fields = new ArrayList<>();

        // Zero shard and realm numbers and an UNSET account are left out, since absent means
        // default.
        if (object.shardNum() != 0L) {
            fields.add(JsonTools.field("shardNum", object.shardNum()));
        }
        if (object.realmNum() != 0L) {
            fields.add(JsonTools.field("realmNum", object.realmNum()));
        }
        // The accountNum value is unboxed with longValue() before being passed to JsonTools.field.
        if (object.account().kind() == AccountID.AccountOneOfType.ACCOUNT_NUM) {
            // field type is primitive
            fields.add(JsonTools.field("accountNum", object.accountNum().longValue()));
        }

        if (object.account().kind() == AccountID.AccountOneOfType.ALIAS) {
            // field type is primitive
            fields.add(JsonTools.field("alias", object.alias()));
        }

        // Fields go one per line at childIndent, separated by commas; with no fields the output is
        // just the two braces.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
