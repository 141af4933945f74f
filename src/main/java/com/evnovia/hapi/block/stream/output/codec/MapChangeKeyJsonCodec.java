/*
 * Converts MapChangeKey values to and from JSON text. parse walks the pairs of a JSON object and
 * turns each recognised name into one choice of the key's oneof. Nested messages go to their own
 * JSON codecs with one less level of depth. Longs go through JsonTools.parseLong, bytes are
 * decoded from Base64, and strings are unescaped. toJSON goes the other way: it checks the key's
 * kind against every choice, emits at most one field line using the same names parse accepts, and
 * wraps it in braces at the caller's indent. The two methods share no mutable state;
 * KEY_CHOICE_UNSET is the only shared value.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.NodeId;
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
 * JSON Codec for the {@link MapChangeKey} model object.
 *
 */
public final class MapChangeKeyJsonCodec extends JsonCodec<MapChangeKey> {

    /**
     * This shared instance is returned when no recognised key appears, so an empty object gives a
     * key whose kind is UNSET.
     */
    public static final OneOf<MapChangeKey.KeyChoiceOneOfType> KEY_CHOICE_UNSET =
        new OneOf<>(MapChangeKey.KeyChoiceOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public MapChangeKey parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse below passes maxDepth - 1, so this check stops runaway nesting at the
        // configured depth.
        if (maxDepth < 0) {
            // This throw sits before the try, so it reaches the caller as this ParseException
            // itself rather than being wrapped by the catch below.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // temp_key_choice is the only state carried from one pair to the next. A failure partway
        // through therefore returns nothing and leaves no partly built key behind.
        try {
            // Each matching key overwrites this value. If an object carries several choice keys,
            // the last one in document order wins.
            OneOf<MapChangeKey.KeyChoiceOneOfType> temp_key_choice = KEY_CHOICE_UNSET;
            // Loop over all pairs in the root object
            for (final var kvPair : root.pair()) {
                // Keys are matched by their exact camelCase names. A null root fails here and ends
                // up as a ParseException from the catch below.
                switch (kvPair.STRING().getText()) {
                    // Nested messages are always parsed with strict mode off. Unknown keys inside
                    // a nested object are therefore ignored even when this call is strict.
                    case "accountIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY,
                        AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // Depth example: parse called with maxDepth 1 passes 0 to the nested codec,
                    // which still parses its own object. Anything nested one level further inside
                    // it receives -1 and fails the depth check.
                    case "tokenRelationshipKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY,
                        AccountTokenAssociation.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // Long values go through JsonTools.parseLong, the same as protoLongKey.
                    case "entityNumberKey" -> temp_key_choice =
                        new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY, JsonTools.parseLong(kvPair.value()));
                    // A nested value is parsed in full as soon as its name is seen, even if a
                    // later pair replaces the choice. An invalid earlier value therefore still
                    // fails the whole parse.
                    case "fileIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY,
                        FileID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // The codec that runs is chosen only by the pair's name. getChild(ObjContext,
                    // 0) takes the first object node under the value and hands it on unchanged.
                    case "nftIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY,
                        NftID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // The bytes key arrives as Base64 text and is decoded into Bytes.
                    case "protoBytesKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // entityNumberKey and protoLongKey both carry a long but differ in kind. The
                    // same number under each name gives two different keys, and toJSON writes each
                    // back under its own name.
                    case "protoLongKey" -> temp_key_choice =
                        new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY, JsonTools.parseLong(kvPair.value()));
                    // JSON escape sequences in the text are resolved before the string is stored.
                    case "protoStringKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "scheduleIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY,
                        ScheduleID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "slotKeyKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY,
                        SlotKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "tokenIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY,
                        TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // Like every message choice, this one is parsed with strict mode off. A
                    // misspelled field inside the topic object is ignored, but a misspelled choice
                    // name at this level is not ignored when strict.
                    case "topicIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY,
                        TopicID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "contractIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY,
                        ContractID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "pendingAirdropIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY,
                        PendingAirdropId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "timestampSecondsKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY,
                        TimestampSeconds.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "scheduledOrderKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.SCHEDULED_ORDER_KEY,
                        ScheduledOrder.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // The OneOf simply pairs the kind with whatever the nested codec returns. No
                    // further checks on the nested value are made here.
                    case "tssMessageMapKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY,
                        TssMessageMapKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "tssVoteMapKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.TSS_VOTE_MAP_KEY,
                        TssVoteMapKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "hintsPartyIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.HINTS_PARTY_ID_KEY,
                        HintsPartyId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "preprocessingVoteIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY,
                        PreprocessingVoteId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "nodeIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.NODE_ID_KEY,
                        NodeId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "constructionNodeIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY,
                        ConstructionNodeId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "hookIdKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.HOOK_ID_KEY,
                        HookId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "evmHookSlotKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY,
                        EvmHookSlotKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    case "clprMessageKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.CLPR_MESSAGE_KEY,
                        ClprMessageKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // A new choice needs a case here and a matching block in toJSON. Without the
                    // case, its name falls to default and is dropped or rejected depending on
                    // strictMode.
                    case "clprConnectorKey" -> temp_key_choice = new OneOf<>(
                        MapChangeKey.KeyChoiceOneOfType.CLPR_CONNECTOR_KEY,
                        ClprConnectorKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1)));
                    // Unknown keys fail only in strict mode. Otherwise they are dropped without
                    // trace and do not affect the choice.
                    default -> {
                        // The strict check only lives in default, so recognised names are accepted
                        // in both modes. The key's text goes into the exception so the wrapped
                        // cause names the offending key.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The result holds exactly one choice, or UNSET when no recognised key was seen.
            return new MapChangeKey(temp_key_choice);
        } catch (final Exception ex) {
            // Every failure is wrapped, including a ParseException from a nested parse and the
            // UnknownFieldException above. The caller therefore always gets a ParseException whose
            // cause is the original.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull MapChangeKey data, String indent, boolean inline) {
        // The whole object is built in this builder and returned as one string. Nothing is written
        // to any other output.
        StringBuilder sb = new StringBuilder();
        // When inline, the caller has already written the indentation after a key, so the opening
        // brace gets none.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the enclosing brace. With indent "  ", for example,
        // field lines start at four spaces.
        String childIndent = indent + "  ";
        // Field lines are kept apart from the braces so the join below can place separators. One
        // line gets no comma at all.
        final List<String> fieldLines = new ArrayList<>();
        // Kind holds a single value, so at most one of these blocks adds a line. For UNSET no
        // field is written and the output is just the two braces.
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) {
            // A nested message is rendered through its own JSON codec, with childIndent as its
            // base indent. The scalar choices further down do not take an indent argument.
            fieldLines.add(JsonTools.field(
                childIndent,
                "accountIdKey",
                AccountID.JSON,
                data.accountIdKey()));
        }
        // Each block reads the kind afresh and compares it with one enum value. The order of the
        // blocks has no effect on the output, since only one can match.
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "tokenRelationshipKey",
                AccountTokenAssociation.JSON,
                data.tokenRelationshipKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) {
            // Long choices use the three-argument form with true, as protoLongKey does below.
            fieldLines.add(JsonTools.field(
                "entityNumberKey",
                data.entityNumberKey(),
                true));
        }
        // The accessor called always matches the kind just tested. For example, data.fileIdKey()
        // is read only when the kind is FILE_ID_KEY.
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "fileIdKey",
                FileID.JSON,
                data.fileIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "nftIdKey",
                NftID.JSON,
                data.nftIdKey()));
        }
        // Bytes and strings use the form without an indent argument, since they are not nested
        // objects.
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) {
            // parse reads this name back with Bytes.fromBase64. The value written here must
            // therefore be Base64 text for a round trip to give the same bytes.
            fieldLines.add(JsonTools.field(
                "protoBytesKey",
                data.protoBytesKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) {
            fieldLines.add(JsonTools.field(
                "protoLongKey",
                data.protoLongKey(),
                true));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) {
            // parse passes this value through JsonTools.unescape when reading. Escaped characters
            // written here come back as the original string.
            fieldLines.add(JsonTools.field(
                "protoStringKey",
                data.protoStringKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "scheduleIdKey",
                ScheduleID.JSON,
                data.scheduleIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "slotKeyKey",
                SlotKey.JSON,
                data.slotKeyKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "tokenIdKey",
                TokenID.JSON,
                data.tokenIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "topicIdKey",
                TopicID.JSON,
                data.topicIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "contractIdKey",
                ContractID.JSON,
                data.contractIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "pendingAirdropIdKey",
                PendingAirdropId.JSON,
                data.pendingAirdropIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "timestampSecondsKey",
                TimestampSeconds.JSON,
                data.timestampSecondsKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.SCHEDULED_ORDER_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "scheduledOrderKey",
                ScheduledOrder.JSON,
                data.scheduledOrderKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "tssMessageMapKey",
                TssMessageMapKey.JSON,
                data.tssMessageMapKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.TSS_VOTE_MAP_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "tssVoteMapKey",
                TssVoteMapKey.JSON,
                data.tssVoteMapKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.HINTS_PARTY_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "hintsPartyIdKey",
                HintsPartyId.JSON,
                data.hintsPartyIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "preprocessingVoteIdKey",
                PreprocessingVoteId.JSON,
                data.preprocessingVoteIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.NODE_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "nodeIdKey",
                NodeId.JSON,
                data.nodeIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "constructionNodeIdKey",
                ConstructionNodeId.JSON,
                data.constructionNodeIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.HOOK_ID_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "hookIdKey",
                HookId.JSON,
                data.hookIdKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "evmHookSlotKey",
                EvmHookSlotKey.JSON,
                data.evmHookSlotKey()));
        }
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.CLPR_MESSAGE_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "clprMessageKey",
                ClprMessageKey.JSON,
                data.clprMessageKey()));
        }
        // For a kind that has no block here, no field line is added. The output is then the same
        // bare braces as for UNSET, with no error.
        if (data.keyChoice().kind()
            == MapChangeKey.KeyChoiceOneOfType.CLPR_CONNECTOR_KEY) {
            fieldLines.add(JsonTools.field(
                childIndent,
                "clprConnectorKey",
                ClprConnectorKey.JSON,
                data.clprConnectorKey()));
        }
        // Join the field lines with ",\n" to ensure proper commas
        if (!fieldLines.isEmpty()) {
            // Joining with a comma, newline and indent puts commas only between lines, never after
            // the last one.
            sb.append(childIndent);
            // Worked example: with indent "" and a single field line L, the builder holds "{\n",
            // then "  L", and after the next two steps "{\n  L\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            // This newline ends the last field line, so the closing brace starts on its own line.
            sb.append("\n");
        }
        // The closing brace goes at the caller's indent with no trailing newline, so the caller
        // can append a comma or further text directly after it.
        sb.append(indent + "}");
        // For UNSET with indent "" and inline false the result is "{\n}": the opening brace, its
        // newline and the closing brace.
        return sb.toString();
    }
}
