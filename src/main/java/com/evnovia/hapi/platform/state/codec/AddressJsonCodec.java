/*
 * Turns an Address into JSON text and back. Parsing starts every field at its default value and
 * overwrites it for each known key. Unknown keys are skipped unless strictMode is set, and any
 * failure comes out as a ParseException. Writing builds one line per field that differs from its
 * default, then joins those lines at the child indent inside braces.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.NodeId;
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
 * JSON Codec for {@link Address} model object.
 */
public final class AddressJsonCodec extends JsonCodec<Address> {

    /**
     * Parse from a JSON object.
     *
     * @param json The json object to parse
     * @param strictMode if true then an exception is throw on unknown fields
     * @param maxDepth maximum allowed depth of nested sub messages
     * @return Parsed data object
     * @throws ParseException If there is a problem parsing
     */
    @Override
    public @NonNull Address parse(
            final @Nullable JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. For example, with maxDepth 0 this
        // object still parses, but an "id" value is handed to the NodeId parser with a depth of
        // -1.
        if (maxDepth < 0) {
            // If you want to protect against too deeply nested messages you should set a max depth value.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values are what the built Address gets for any key missing from the
            // JSON; id stays null when absent.
            NodeId temp_id = null;
            String temp_nickname = "";
            String temp_self_name = "";
            long temp_weight = 0L;
            String temp_hostname_internal = "";
            int temp_port_internal = 0;
            String temp_hostname_external = "";
            int temp_port_external = 0;
            Bytes temp_signing_certificate = Bytes.EMPTY;
            Bytes temp_agreement_certificate = Bytes.EMPTY;
            String temp_memo = "";
            // Each matching key simply overwrites its temporary value, so when a key appears twice
            // the later pair wins.
            for (final JSONParser.PairContext kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The id value is read from the first object child of the pair's value.
                    case "id" -> temp_id = NodeId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Text fields take the raw STRING token text and run it through
                    // JsonTools.unescape before storing it.
                    case "nickname" -> temp_nickname = JsonTools.unescape(
                            kvPair.value().STRING().getText());
                    case "selfName" -> temp_self_name = JsonTools.unescape(
                            kvPair.value().STRING().getText());
                    case "weight" -> temp_weight = JsonTools.parseLong(kvPair.value());
                    case "hostnameInternal" -> temp_hostname_internal = JsonTools.unescape(
                            kvPair.value().STRING().getText());
                    // Ports are parsed as int and weight as long, matching the Address component
                    // types.
                    case "portInternal" -> temp_port_internal = JsonTools.parseInteger(kvPair.value());
                    case "hostnameExternal" -> temp_hostname_external = JsonTools.unescape(
                            kvPair.value().STRING().getText());
                    case "portExternal" -> temp_port_external = JsonTools.parseInteger(kvPair.value());
                    // Certificates are read as base64 text; an absent key leaves Bytes.EMPTY in
                    // place.
                    case "signingCertificate" -> temp_signing_certificate = Bytes.fromBase64(
                            kvPair.value().STRING().getText());
                    case "agreementCertificate" -> temp_agreement_certificate = Bytes.fromBase64(
                            kvPair.value().STRING().getText());
                    case "memo" -> temp_memo = JsonTools.unescape(
                            kvPair.value().STRING().getText());
                    // In non-strict mode an unrecognised key is ignored without being recorded.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Address(temp_id, temp_nickname, temp_self_name, temp_weight, temp_hostname_internal, temp_port_internal, temp_hostname_external, temp_port_external, temp_signing_certificate, temp_agreement_certificate, temp_memo);
        } catch (Exception ex) {
            // Every exception is wrapped here, including UnknownFieldException and the
            // NullPointerException thrown by json.pair() when json is null.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a Address to a JSON string.
     *
     * @param data The Address object to write
     * @param indent The indentation of the output
     * @param inline should writer inline fields
     * @return the String of json
     */
    @Override
    public String toJSON(final @NonNull Address data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent, but the closing brace below always
        // gets the indent.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        // Only the nested id is written through a codec with childIndent, so its own braces line
        // up one level deeper.
        if (data.id() != null) fieldLines.add(JsonTools.field(childIndent, "id", NodeId.JSON, data.id()));
        if (data.nickname() != "") fieldLines.add(JsonTools.field("nickname", data.nickname()));
        if (data.selfName() != "") fieldLines.add(JsonTools.field("selfName", data.selfName()));
        if (data.weight() != 0L) fieldLines.add(JsonTools.field("weight",data.weight()));
        if (data.hostnameInternal() != "") fieldLines.add(JsonTools.field("hostnameInternal", data.hostnameInternal()));
        if (data.portInternal() != 0) fieldLines.add(JsonTools.field("portInternal",data.portInternal()));
        if (data.hostnameExternal() != "") fieldLines.add(JsonTools.field("hostnameExternal", data.hostnameExternal()));
        if (data.portExternal() != 0) fieldLines.add(JsonTools.field("portExternal",data.portExternal()));
        // A certificate is added only when it is non-null and has at least one byte.
        if (data.signingCertificate() != Bytes.EMPTY &&
                data.signingCertificate() != null && data.signingCertificate().length() > 0) fieldLines.add(JsonTools.field("signingCertificate",data.signingCertificate()));
        if (data.agreementCertificate() != Bytes.EMPTY &&
                data.agreementCertificate() != null && data.agreementCertificate().length() > 0) fieldLines.add(JsonTools.field("agreementCertificate",data.agreementCertificate()));
        if (data.memo() != "") fieldLines.add(JsonTools.field("memo", data.memo()));
        // If no field qualifies, the output is just the two braces. With indent "" that gives
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With fields a and b, this produces childIndent + a + ",\n" + childIndent + b,
            // followed by a newline.
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
