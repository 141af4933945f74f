/*
 * Converts ContractAction messages to and from protobuf-style JSON. parseImpl starts every field
 * at its default and walks the pairs of an already parsed JSON object, overwriting a field for
 * each recognized key. Nested AccountID and ContractID objects go to their own JSON codecs with
 * the depth limit lowered by one. The three oneof groups each keep only the last key seen from
 * that group, and the shared UNSET constants are their value when no key from a group appears.
 * toJSONImpl reverses this, emitting only fields that differ from their defaults and joining them
 * with commas at an indent two spaces deeper.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.CallOperationType;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActionType;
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
 * Protobuf JSON codec for message objects of type {@link com.evnovia.hapi.streams.ContractAction}.
 */
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"DM_DEFAULT_ENCODING", "DMI_HARDCODED_ABSOLUTE_FILENAME"})
@SuppressWarnings({"unchecked", "ConstantConditions", "rawtypes", "MismatchedQueryAndUpdateOfCollection"})
public final class ContractActionJsonCodec extends JsonCodec<ContractAction> {
    /** Pre-initialized OneOf Enum Object for ONEOF CALLER */
    public static final OneOf<ContractAction.CallerOneOfType> CALLER_UNSET = new OneOf(ContractAction.CallerOneOfType.UNSET,null);
    /** Pre-initialized OneOf Enum Object for ONEOF RECIPIENT */
    public static final OneOf<ContractAction.RecipientOneOfType> RECIPIENT_UNSET = new OneOf(ContractAction.RecipientOneOfType.UNSET,null);
    /** Pre-initialized OneOf Enum Object for ONEOF RESULT_DATA */
    public static final OneOf<ContractAction.ResultDataOneOfType> RESULT_DATA_UNSET = new OneOf(ContractAction.ResultDataOneOfType.UNSET,null);

    /**
     * Parse JSON into an object instance.
     *
     * @param root Root JSON object parsed
     * @param strictMode If true, fail on unknown fields
     * @param maxDepth The maximum number of nested layers throw exception if breached
     * @throws ParseException If parsing fails
     * @param maxSize The maximum number of bytes to read for a single field
     * @return Parsed message object
     */
    @NonNull
    @Override
    @SuppressWarnings({"ConstantConditions", "ReassignedVariable", "DuplicatedCode"})
    protected final ContractAction parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The check sits outside the try, so its ParseException is thrown directly rather than
        // wrapped. Nested parses receive maxDepth - 1, so with maxDepth 0 a flat ContractAction
        // parses but one holding callingAccount fails in the AccountID codec.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {

            // Init fields
            ContractActionType callType = ContractActionType.fromProtobufOrdinal(0);
            // These starting values match proto3 defaults: enum ordinal 0, zero numbers, empty
            // bytes and unset oneofs. A missing key therefore decodes to the same value as an
            // absent protobuf field.
            OneOf<ContractAction.CallerOneOfType> caller = CALLER_UNSET;
            long gas = 0L;
            Bytes input = Bytes.EMPTY;
            OneOf<ContractAction.RecipientOneOfType> recipient = RECIPIENT_UNSET;
            long value = 0L;
            long gasUsed = 0L;
            OneOf<ContractAction.ResultDataOneOfType> resultData = RESULT_DATA_UNSET;
            int callDepth = 0;
            CallOperationType callOperationType = CallOperationType.fromProtobufOrdinal(0);
            for(var kvPair: root.pair()) {
                // Each key goes through JsonTools.toJsonFieldName before matching, so the case
                // labels must be in that method's output form.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "callType" -> callType = ContractActionType.fromString(kvPair.value().STRING().getText());
                    // A later key from the same oneof replaces an earlier one, so an object
                    // holding both callingAccount and callingContract ends with whichever came
                    // last. Nested objects are always parsed with strictMode false, whatever this
                    // call received.
                    case "callingAccount" -> caller = new OneOf(ContractAction.CallerOneOfType.CALLING_ACCOUNT,AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize));
                    case "callingContract" -> caller = new OneOf(ContractAction.CallerOneOfType.CALLING_CONTRACT,ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize));
                    case "gas" -> gas = JsonTools.parseLong(kvPair.value());
                    // Base64 text is longer than the bytes it encodes, so the size limit on the
                    // text is doubled. The guard keeps the doubling from overflowing: maxSize 1000
                    // allows 2000 characters, while a maxSize of 1073741823 or more allows
                    // Integer.MAX_VALUE.
                    case "input" -> input = Bytes.fromBase64(JsonTools.checkSize("input",kvPair.value().STRING().getText(),maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                    case "recipientAccount" -> recipient = new OneOf(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT,AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize));
                    case "recipientContract" -> recipient = new OneOf(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT,ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize));
                    // targetedAddress is the third member of the recipient oneof and carries raw
                    // bytes rather than a nested message, checked against the same doubled limit.
                    case "targetedAddress" -> recipient = new OneOf(ContractAction.RecipientOneOfType.TARGETED_ADDRESS,Bytes.fromBase64(JsonTools.checkSize("targeted_address",kvPair.value().STRING().getText(),maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE)));
                    case "value" -> value = JsonTools.parseLong(kvPair.value());
                    case "gasUsed" -> gasUsed = JsonTools.parseLong(kvPair.value());
                    case "output" -> resultData = new OneOf(ContractAction.ResultDataOneOfType.OUTPUT,Bytes.fromBase64(JsonTools.checkSize("output",kvPair.value().STRING().getText(),maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE)));
                    case "revertReason" -> resultData = new OneOf(ContractAction.ResultDataOneOfType.REVERT_REASON,Bytes.fromBase64(JsonTools.checkSize("revert_reason",kvPair.value().STRING().getText(),maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE)));
                    case "error" -> resultData = new OneOf(ContractAction.ResultDataOneOfType.ERROR,Bytes.fromBase64(JsonTools.checkSize("error",kvPair.value().STRING().getText(),maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE)));
                    // callDepth is an int field, so it uses parseInteger rather than the parseLong
                    // used for gas, value and gasUsed.
                    case "callDepth" -> callDepth = JsonTools.parseInteger(kvPair.value());
                    case "callOperationType" -> callOperationType = CallOperationType.fromString(kvPair.value().STRING().getText());
                    // Unknown keys are skipped silently unless strictMode is set, in which case
                    // the raw key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Arguments follow the ContractAction constructor's parameter order, so adding a field
            // means adding it here in the matching position.
            return new ContractAction(callType,caller,gas,input,recipient,value,gasUsed,resultData,callDepth,callOperationType);
        } catch (Exception e) {
            // Every failure inside the try is wrapped in a new ParseException, including
            // UnknownFieldException and ParseExceptions thrown by the nested codecs.
            throw new ParseException(e);
        }
    }

    /**
     * Write a JSON string for this object.
     *
     * @param data The data to write
     * @param indent Indent prefix for each line
     * @param inline If true, omit the indent before the opening brace
     * @return Generated JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull ContractAction data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the caller has already placed the indent before the brace, so only the
        // brace is written.
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Enum fields are written by their proto name and only when they differ from ordinal 0,
        // which parsing restores as the default.
        if(data.callType() != ContractActionType.fromProtobufOrdinal(0)) fields.add(JsonTools.field("callType", data.callType().protoName()));
        // Each oneof member is written only when it is the active kind, so at most one key from
        // each group appears in the output.
        if(data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT) fields.add(JsonTools.field(newIndent, "callingAccount", AccountID.JSON, data.callingAccount()));
        if(data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT) fields.add(JsonTools.field(newIndent, "callingContract", ContractID.JSON, data.callingContract()));
        if(data.gas() != 0L) fields.add(JsonTools.field("gas",data.gas()));
        // input is left out when it is Bytes.EMPTY, null or of length zero, any of which parses
        // back as the empty default.
        if(data.input() != Bytes.EMPTY && data.input() != null && data.input().length() > 0) fields.add(JsonTools.field("input",data.input()));
        if(data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT) fields.add(JsonTools.field(newIndent, "recipientAccount", AccountID.JSON, data.recipientAccount()));
        if(data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT) fields.add(JsonTools.field(newIndent, "recipientContract", ContractID.JSON, data.recipientContract()));
        if(data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS) fields.add(JsonTools.field("targetedAddress",data.targetedAddress()));
        if(data.value() != 0L) fields.add(JsonTools.field("value",data.value()));
        if(data.gasUsed() != 0L) fields.add(JsonTools.field("gasUsed",data.gasUsed()));
        if(data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT) fields.add(JsonTools.field("output",data.output()));
        if(data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON) fields.add(JsonTools.field("revertReason",data.revertReason()));
        if(data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR) fields.add(JsonTools.field("error",data.error()));
        if(data.callDepth() != 0) fields.add(JsonTools.field("callDepth",data.callDepth()));
        if(data.callOperationType() != CallOperationType.fromProtobufOrdinal(0)) fields.add(JsonTools.field("callOperationType", data.callOperationType().protoName()));
        // When every field is at its default, nothing goes between the braces; with indent "" the
        // result is just an opening brace, a newline and the closing brace.
        if(!fields.isEmpty()) {
            sb.append(newIndent);
            // Fields after the first are placed on new lines at newIndent. For example, with
            // indent "" and only gas and value set, each field text appears on its own line
            // indented two spaces.
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        // The closing brace goes at the caller's indent, one level left of the fields.
        sb.append(indent + "}");
        return sb.toString();
    }
}
