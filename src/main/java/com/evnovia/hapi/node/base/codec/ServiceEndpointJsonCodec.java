package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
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
 * JSON codec for ServiceEndpoint. Keys that are absent keep their protobuf defaults.
 */
public final class ServiceEndpointJsonCodec extends JsonCodec<ServiceEndpoint> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServiceEndpoint parseImpl(
            @Nullable final JSONParser.ObjContext object, final boolean strictMode, final int maxDepth, 
            final int maxSize) throws ParseException {
        // A negative maxDepth means the nesting limit has already been passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize an object to collect all of the parsed fields.
            Bytes temp_ipAddressV4 = Bytes.EMPTY;
            int temp_port = 0;
            String temp_domain_name = "";
            // Loop over all child elements of the object.
            for (final JSONParser.PairContext kvPair : object.pair()) {
                // For each JSON "key" of this element, parse its value.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "ipAddressV4": // ServiceEndpoint.ip_address_v4
                    {
                        // Base64 text is longer than the bytes it encodes, so the text may be up
                        // to twice maxSize. For example, maxSize 1000 allows 2000 characters. At
                        // or above Integer.MAX_VALUE/2, doubling would overflow to a negative
                        // number, so the limit is clamped to Integer.MAX_VALUE.
                        temp_ipAddressV4 = Bytes.fromBase64(
                                JsonTools.checkSize("ipAddressV4", kvPair.value().STRING().getText(), 
                                        maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                        break;
                    } // case ServiceEndpoint.ip_address_v4
                    case "port": // ServiceEndpoint.port
                    {
                        temp_port = JsonTools.parseInteger(kvPair.value());
                        break;
                    } // case ServiceEndpoint.port
                    case "domainName": // ServiceEndpoint.domain_name
                    {
                        // A value that is not a JSON string is passed on as null instead of
                        // failing at getText().
                        temp_domain_name = JsonTools.unescape(JsonTools.checkSize("domain_name",
                        kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                        break;
                    } // case ServiceEndpoint.domain_name
                    default: {
                        // Outside strict mode, unknown keys are dropped. Unlike the protobuf
                        // codec, nothing is kept for rewriting.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Build the resulting instance and return it.
            return new ServiceEndpoint(temp_ipAddressV4, temp_port, temp_domain_name);
        } catch (Exception ex) {
            // Wrap any other errors in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ServiceEndpoint data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // If the object is to be inline, open a new object. Otherwise, it was previously opened.
        sb.append((inline) ? "{\n" : indent + "{\n");
        // Increase the indentation for the fields of this object.
        final String childIndent = indent + "  ";
        // Create a list object to hold all the fields that have been populated.
        final List<String> fieldLines = new ArrayList<>();
        // Add all the populated fields for this object.
        if (data.ipAddressV4() != Bytes.EMPTY && data.ipAddressV4() != null && data.ipAddressV4().length() > 0) {
            fieldLines.add(JsonTools.field("ipAddressV4", data.ipAddressV4()));
        }
        // Port 0 is the default and is not written.
        if (data.port() != 0) {
            fieldLines.add(JsonTools.field("port", data.port()));
        }
        if (data.domainName() != null && !data.domainName().isEmpty()){
            fieldLines.add(JsonTools.field("domainName", data.domainName()));
        }

        // Add the fields to the output JSON.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts ",\n" and the indent only between fields, so there is never a trailing
            // comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // Close this object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
