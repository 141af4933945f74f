package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServicesConfigurationList;
import com.evnovia.hapi.node.base.Setting;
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
 * JSON codec for ServicesConfigurationList, whose only field is the nameValue list of Setting
 * entries.
 */
public final class ServicesConfigurationListJsonCodec extends JsonCodec<ServicesConfigurationList> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServicesConfigurationList parseImpl(
            @Nullable final JSONParser.ObjContext object, final boolean strictMode, final int maxDepth, 
            final int maxSize) throws ParseException {
        // A negative maxDepth means the nesting limit has already been passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize an object to collect all of the parsed fields.
            List<Setting> temp_nameValue = Collections.emptyList();
            // Loop over all child elements of the object.
            for (final JSONParser.PairContext kvPair : object.pair()) {
                // For each JSON "key" of this element, parse its value.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "nameValue": // ServicesConfigurationList.nameValue
                    {
                        // Each Setting is a nested object, so it is parsed with one less depth.
                        // checkSize is applied to the list of array elements before any of them is
                        // parsed.
                        temp_nameValue =JsonTools.parseObjArray(
                                        JsonTools.checkSize("nameValue", kvPair.value().arr().value(), maxSize), 
                                        Setting.JSON,
                                        maxDepth - 1,
                                        maxSize);
                        break;
                    } // case ServicesConfigurationList.nameValue
                    default: {
                        // Outside strict mode, unknown keys are silently ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Build the resulting instance and return it.
            return new ServicesConfigurationList(temp_nameValue);
        } catch (Exception ex) {
            // Wrap any other errors in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ServicesConfigurationList data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // If the object is to be inline, open a new object. Otherwise, it was previously opened.
        sb.append((inline) ? "{\n" : indent + "{\n");
        // Increase the indentation for the fields of this object.
        final String childIndent = indent + "  ";
        // Create a list object to hold all the fields that have been populated.
        final List<String> fieldLines = new ArrayList<>();
        // Add all the populated fields for this object.
        if (!data.nameValue().isEmpty()){
            // childIndent is passed so array elements nest one level deeper than this object.
            fieldLines.add(JsonTools.arrayField(childIndent, "nameValue", Setting.JSON, data.nameValue()));
        }

        // Add the fields to the output JSON.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Separators go only between fields, so there is no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // Close this object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
