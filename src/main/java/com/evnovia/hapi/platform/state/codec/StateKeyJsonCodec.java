/*
 * Converts StateKey values to and from JSON text, where a StateKey holds one of many alternative
 * key kinds, or none. parse walks the pairs of a JSON object, matches each field name to a key
 * kind and hands the pair's value to that kind's own JSON codec, or to a long or enum reader,
 * keeping the last match. toJSON goes the other way: it picks the single field named for the
 * stored kind and delegates the value to the same codec. Both methods use the same field names and
 * value codecs in the same order, so a name changed in one must be changed in the other for output
 * to parse back. The only shared state is the KEY_UNSET constant.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.AccountID;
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
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.primitives.ProtoLong;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.SingletonType;
import com.evnovia.hapi.platform.state.StateKey;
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

/**
 * JSON codec for {@link StateKey}.
 */
public final class StateKeyJsonCodec extends JsonCodec<StateKey> {
    /**
     * Starting value for parsing: a one-of with kind UNSET and a null value, so an object with no
     * recognised field parses to a StateKey whose key kind is UNSET. Being public and static, one
     * instance is shared by every parse call.
     */
    public static final @NonNull OneOf<StateKey.KeyOneOfType> KEY_UNSET = new OneOf<>(StateKey.KeyOneOfType.UNSET, null);
    /**
     * Parse from a JSON object.
     *
     * @param root the root JSON object node
     * @param strictMode if true, fail on unknown fields; if false, ignore them
     * @param maxDepth maximum nesting depth allowed
     * @return a parsed StateKey
     * @throws ParseException on parse errors
     */
    @Override
    public @NonNull StateKey parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard, checked before any pair is read. Each nested message parse below is called
        // with maxDepth - 1, so each level of message nesting uses up one unit of depth. With
        // maxDepth 0 this object itself is still read, while a value of -1 is rejected here at
        // once.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything inside is caught by the handler at the end and rethrown as a ParseException
        // wrapping it. That includes the UnknownFieldException from strict mode and failures from
        // the nested codecs, so callers only ever see ParseException from this method.
        try {
            // Holds the chosen key kind and value. It is reassigned by each recognised pair, so it
            // ends as the last recognised field in document order.
            OneOf<StateKey.KeyOneOfType> temp_key = KEY_UNSET;
            // Pairs are read in the order they appear in the object. If two recognised fields
            // appear, e.g. {"FileServiceIFILES": {...}, "TokenServiceITOKENS": {...}}, both values
            // are parsed but only the later one, TOKENSERVICE_I_TOKENS, is kept. A parse failure
            // in the earlier one still aborts the whole call.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The field name from the pair's STRING token selects the arm. Matching is by
                // exact text, so the names must equal those written by toJSON character for
                // character.
                switch (kvPair.STRING().getText()) {
                    // The singleton arm reads the value as a string token and maps it with
                    // SingletonType.fromString. Unlike the message arms it makes no nested call,
                    // so it consumes no depth.
                    case "singleton" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SINGLETON, SingletonType.fromString(kvPair.value().STRING().getText()));
                    // Message-valued arms take the first object child of the pair's value and pass
                    // it to the matching type's codec with strictMode false and one less depth.
                    // Unknown fields inside the nested message are therefore ignored even when
                    // this call was strict; only unknown names at this level are rejected.
                    case "TokenServiceIACCOUNTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS,AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // Several kinds share a value type. For example, ProtoBytes serves aliases,
                    // both equality-based schedule keys, rosters and four Clpr kinds. The recorded
                    // kind comes only from the field name, never from the value, so the name alone
                    // decides which kind the result carries.
                    case "TokenServiceIALIASES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ContractServiceISTORAGE" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE,SlotKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ContractServiceIBYTECODE" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE,ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "FileServiceIFILES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_FILES,FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TokenServiceITOKENS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS,TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TokenServiceINFTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS,NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TokenServiceITOKENRELS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS,EntityIDPair.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TokenServiceISTAKINGINFOS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS,EntityNumber.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULESBYID" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID,ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // The expiry-second key is parsed from an object child as a ProtoLong message,
                    // so its JSON value is an object. This differs from the receipts and
                    // upgrade-data kinds further down, which hold a bare long.
                    case "ScheduleServiceISCHEDULESBYEXPIRYSEC" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,ProtoLong.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULESBYEQUALITY" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "AddressBookServiceINODES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES,EntityNumber.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ConsensusServiceITOPICS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS,TopicID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TokenServiceIPENDINGAIRDROPS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS,PendingAirdropId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "RosterServiceIROSTERS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULEDCOUNTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS,TimestampSeconds.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULEIDBYEQUALITY" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TssBaseServiceITSSMESSAGES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES,TssMessageMapKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TssBaseServiceITSSVOTES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES,TssVoteMapKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULEDORDERS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS,ScheduledOrder.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ScheduleServiceISCHEDULEDUSAGES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES,TimestampSeconds.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "TssBaseServiceITSSENCRYPTIONKEYS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,EntityNumber.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HintsServiceIHINTSKEYSETS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS,HintsPartyId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HintsServiceIPREPROCESSINGVOTES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES,PreprocessingVoteId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // NodeId, ConstructionNodeId and EntityNumber each back more than one kind as
                    // well. For example, ConstructionNodeId serves history signatures, proof votes
                    // and wraps message histories; again only the field name tells them apart.
                    case "HistoryServiceIPROOFKEYSETS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS,NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HistoryServiceIHISTORYSIGNATURES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES,ConstructionNodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HistoryServiceIPROOFVOTES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES,ConstructionNodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HintsServiceICRSPUBLICATIONS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS,NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ContractServiceIEVMHOOKSTATES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES,HookId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ContractServiceIEVMHOOKSTORAGE" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,EvmHookSlotKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "AddressBookServiceIACCOUNTNODEREL" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "HistoryServiceIWRAPSMESSAGEHISTORIES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,ConstructionNodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "AddressBookServiceIREGISTEREDNODES" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,EntityNumber.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ClprServiceICHANNELS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_CHANNELS,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ClprServiceIPENDINGCOMMITMENTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ClprServiceIMESSAGEQUEUE" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE,ClprMessageKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ClprServiceICONNECTORS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_CONNECTORS,ClprConnectorKey.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "ClprServiceIPENDINGCONNECTORCOMMITMENTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // From here on, values are plain longs read straight from the pair's value by
                    // JsonTools.parseLong, with no nested codec and no depth cost. The ten
                    // upgrade-data kinds that follow differ only in the numeric suffix of their
                    // field name.
                    case "RecordCacheITRANSACTIONRECEIPTS" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA150" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA151" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA152" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA153" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA154" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA155" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA156" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA157" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA158" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158, JsonTools.parseLong(kvPair.value()));
                    case "FileServiceIUPGRADEDATA159" -> temp_key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159, JsonTools.parseLong(kvPair.value()));
                    // Unrecognised names fall here. With strictMode false the pair is skipped
                    // without reading its value, so an object holding only unknown fields parses
                    // to an UNSET key.
                    default -> {
                        // In strict mode the unknown name is reported. The exception is then
                        // wrapped by the catch below, so the caller receives a ParseException
                        // whose cause carries the field name.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Built once after the loop from whichever one-of was last assigned, or from KEY_UNSET
            // when no field matched. For example, parsing {} yields a key of kind UNSET.
            return new StateKey(temp_key);
        } catch (Exception ex) {
            // Every failure is wrapped again here, including a ParseException thrown by a nested
            // codec. A nested ParseException therefore becomes the cause of a new one rather than
            // passing through unchanged.
            throw new ParseException(ex);
        }
    }
    /**
     * Write a {@link StateKey} object to JSON text.
     *
     * @param data The object to write.
     * @param indent The current indent level.
     * @param inline If true, this object is in-lined with the parent object.
     */
    @SuppressWarnings({"StringConcatenationInLoop", "DuplicatedCode"})
    @Override
    public String toJSON(@NonNull final StateKey data, final String indent, final boolean inline) {
        // Builds the whole text in memory and returns it as a string; nothing is written to an
        // external stream.
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows text already on the parent's line, so no indent
        // is prefixed; the closing brace below still uses indent and lines up with the parent's
        // field. For example, indent "  " with inline false gives "  {\n" here.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, so with indent "  " they start at four
        // spaces. Message codecs receive this value, so their own braces nest one level further.
        final String childIndent = indent + "  ";
        // Collects the rendered fields. A one-of has one kind at a time, so at most one of the
        // checks below adds a line, and none do when the kind is UNSET.
        final List<String> fieldLines = new ArrayList<>();
        // Singleton and long kinds use the two-argument JsonTools.field with no indent, since
        // their value is written on the same line as the name. The singleton is written by its
        // protoName, and parse reads it back through SingletonType.fromString.
        if (data.key().kind() == StateKey.KeyOneOfType.SINGLETON) fieldLines.add(JsonTools.field("singleton", data.singleton().protoName()));
        // Message kinds pass childIndent and the type's own JSON codec, which renders the value as
        // a nested object. The names and codecs here mirror the parse arms; e.g.
        // TOKENSERVICE_I_ACCOUNTS is written with AccountID.JSON under the same name that parse
        // reads with AccountID.JSON.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceIACCOUNTS", AccountID.JSON,data.tokenServiceIAccounts()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES) fieldLines.add(JsonTools.field(childIndent, "TokenServiceIALIASES", ProtoBytes.JSON,data.tokenServiceIAliases()));
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE) fieldLines.add(JsonTools.field(childIndent, "ContractServiceISTORAGE", SlotKey.JSON,data.contractServiceIStorage()));
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) fieldLines.add(JsonTools.field(childIndent, "ContractServiceIBYTECODE", ContractID.JSON,data.contractServiceIBytecode()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_FILES) fieldLines.add(JsonTools.field(childIndent, "FileServiceIFILES", FileID.JSON,data.fileServiceIFiles()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceITOKENS", TokenID.JSON,data.tokenServiceITokens()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceINFTS", NftID.JSON,data.tokenServiceINfts()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceITOKENRELS", EntityIDPair.JSON,data.tokenServiceITokenRels()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceISTAKINGINFOS", EntityNumber.JSON,data.tokenServiceIStakingInfos()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYID", ScheduleID.JSON,data.scheduleServiceISchedulesById()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYEXPIRYSEC", ProtoLong.JSON,data.scheduleServiceISchedulesByExpirySec()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYEQUALITY", ProtoBytes.JSON,data.scheduleServiceISchedulesByEquality()));
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceINODES", EntityNumber.JSON,data.addressBookServiceINodes()));
        if (data.key().kind() == StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) fieldLines.add(JsonTools.field(childIndent, "ConsensusServiceITOPICS", TopicID.JSON,data.consensusServiceITopics()));
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) fieldLines.add(JsonTools.field(childIndent, "TokenServiceIPENDINGAIRDROPS", PendingAirdropId.JSON,data.tokenServiceIPendingAirdrops()));
        if (data.key().kind() == StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS) fieldLines.add(JsonTools.field(childIndent, "RosterServiceIROSTERS", ProtoBytes.JSON,data.rosterServiceIRosters()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDCOUNTS", TimestampSeconds.JSON,data.scheduleServiceIScheduledCounts()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEIDBYEQUALITY", ProtoBytes.JSON,data.scheduleServiceIScheduleIdByEquality()));
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSMESSAGES", TssMessageMapKey.JSON,data.tssBaseServiceITssMessages()));
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSVOTES", TssVoteMapKey.JSON,data.tssBaseServiceITssVotes()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDORDERS", ScheduledOrder.JSON,data.scheduleServiceIScheduledOrders()));
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDUSAGES", TimestampSeconds.JSON,data.scheduleServiceIScheduledUsages()));
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSENCRYPTIONKEYS", EntityNumber.JSON,data.tssBaseServiceITssEncryptionKeys()));
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) fieldLines.add(JsonTools.field(childIndent, "HintsServiceIHINTSKEYSETS", HintsPartyId.JSON,data.hintsServiceIHintsKeySets()));
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) fieldLines.add(JsonTools.field(childIndent, "HintsServiceIPREPROCESSINGVOTES", PreprocessingVoteId.JSON,data.hintsServiceIPreprocessingVotes()));
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIPROOFKEYSETS", NodeId.JSON,data.historyServiceIProofKeySets()));
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIHISTORYSIGNATURES", ConstructionNodeId.JSON,data.historyServiceIHistorySignatures()));
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIPROOFVOTES", ConstructionNodeId.JSON,data.historyServiceIProofVotes()));
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) fieldLines.add(JsonTools.field(childIndent, "HintsServiceICRSPUBLICATIONS", NodeId.JSON,data.hintsServiceICrsPublications()));
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) fieldLines.add(JsonTools.field(childIndent, "ContractServiceIEVMHOOKSTATES", HookId.JSON,data.contractServiceIEvmHookStates()));
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) fieldLines.add(JsonTools.field(childIndent, "ContractServiceIEVMHOOKSTORAGE", EvmHookSlotKey.JSON,data.contractServiceIEvmHookStorage()));
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceIACCOUNTNODEREL", AccountID.JSON,data.addressBookServiceIAccountNodeRel()));
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIWRAPSMESSAGEHISTORIES", ConstructionNodeId.JSON,data.historyServiceIWrapsMessageHistories()));
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceIREGISTEREDNODES", EntityNumber.JSON,data.addressBookServiceIRegisteredNodes()));
        // The five Clpr kinds take the value straight from the one-of with as() and cast it to the
        // type that parse stores for that kind. A stored value of a different class would make the
        // cast throw ClassCastException, so these casts must stay in step with the parse arms.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CHANNELS) fieldLines.add(JsonTools.field(childIndent, "ClprServiceICHANNELS", ProtoBytes.JSON,(ProtoBytes) data.key().as()));
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) fieldLines.add(JsonTools.field(childIndent, "ClprServiceIPENDINGCOMMITMENTS", ProtoBytes.JSON,(ProtoBytes) data.key().as()));
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) fieldLines.add(JsonTools.field(childIndent, "ClprServiceIMESSAGEQUEUE", ClprMessageKey.JSON,(ClprMessageKey) data.key().as()));
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CONNECTORS) fieldLines.add(JsonTools.field(childIndent, "ClprServiceICONNECTORS", ClprConnectorKey.JSON,(ClprConnectorKey) data.key().as()));
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) fieldLines.add(JsonTools.field(childIndent, "ClprServiceIPENDINGCONNECTORCOMMITMENTS", ProtoBytes.JSON,(ProtoBytes) data.key().as()));
        // Long-valued kinds are written through the plain field helper, matching the
        // JsonTools.parseLong arms in parse. For example, kind FILESERVICE_I_UPGRADE_DATA_153
        // writes one field named FileServiceIUPGRADEDATA153.
        if (data.key().kind() == StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) fieldLines.add(JsonTools.field("RecordCacheITRANSACTIONRECEIPTS", data.recordCacheITransactionReceipts()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA150", data.fileServiceIUpgradeData150()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA151", data.fileServiceIUpgradeData151()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA152", data.fileServiceIUpgradeData152()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA153", data.fileServiceIUpgradeData153()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA154", data.fileServiceIUpgradeData154()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA155", data.fileServiceIUpgradeData155()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA156", data.fileServiceIUpgradeData156()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA157", data.fileServiceIUpgradeData157()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA158", data.fileServiceIUpgradeData158()));
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) fieldLines.add(JsonTools.field("FileServiceIUPGRADEDATA159", data.fileServiceIUpgradeData159()));
        // Skipped for an UNSET key, so the result is just the braces; with indent "" and inline
        // false it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join separator puts a comma, a newline and childIndent between entries. With the
            // single line this method can produce, the separator is never used and the field
            // appears once after childIndent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always takes the caller's indent and has no trailing newline. The
        // caller adds any comma or line break after it.
        sb.append(indent).append("}");
        return sb.toString();
    }

}
