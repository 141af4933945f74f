/*
 * Converts NodeRewards records to and from JSON. parseImpl walks the key/value pairs of an
 * already-parsed JSON object and fills three fields, each starting at zero or an empty list.
 * toJSONImpl writes only fields that differ from their defaults, one per line, indented under the
 * given prefix.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.NodeRewards;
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

    public final class NodeRewardsJsonCodec extends JsonCodec<NodeRewards>{
	      @Override
	    @NonNull
        protected final NodeRewards parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,final int maxDepth,final int maxSize)
        throws ParseException {
        // Each nested element is parsed with maxDepth - 1, so overly deep nesting stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_num_rounds_in_staking_period = 0L;
			long temp_node_fees_collected = 0L;
			List<NodeActivity> temp_node_activities = Collections.emptyList();
			for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching, so the cases compare
                // against the camelCase names; a repeated key overwrites the earlier value.
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch(fieldName)  {
			          case "numRoundsInStakingPeriod" : {
			temp_num_rounds_in_staking_period = JsonTools.parseLong(kvPair.value());
	break;
	}
		case "nodeFeesCollected" : {
			temp_node_fees_collected = JsonTools.parseLong(kvPair.value());
	break;
	}
		case "nodeActivities" : {
			// checkSize rejects an array longer than maxSize before any element is parsed, and
			// each element is parsed with the depth allowance reduced by one.
			temp_node_activities = JsonTools.parseObjArray(JsonTools.checkSize("node_activities",kvPair.value().arr().value(),maxSize),NodeActivity.JSON,maxDepth -1,maxSize);
	break;
	}
		default: {
			// Unrecognized keys are ignored unless strict mode is on.
			if (strictMode) {
				throw new UnknownFieldException(kvPair.STRING().getText());
			}
		}
	}
}	

		return new NodeRewards(temp_num_rounds_in_staking_period,temp_node_fees_collected,temp_node_activities);

        } catch (Exception ex) {
            // Unlike the protobuf codec, every exception is wrapped, including a ParseException
            // raised by a nested element.
            throw new ParseException(ex);
        }
    }
    
            
        @Override
	protected String toJSONImpl(@NonNull NodeRewards data,String indent, boolean inline) {
        var sb = new StringBuilder();
        // In inline mode the brace is written without indentation, because the caller has already
        // positioned it.
        sb.append(inline ? "{\n" : indent + "{\n");
        var childIndent = indent + "  ";
		List<String> fieldLines = new ArrayList<>();
		// Zero values and empty lists are left out, so a default record with indent "" renders as
		// "{\n}".
		if (data.numRoundsInStakingPeriod() != 0L) {
			fieldLines.add(JsonTools.field("numRoundsInStakingPeriod",data.numRoundsInStakingPeriod()));
		}
		if (data.nodeFeesCollected() != 0L) {
			fieldLines.add(JsonTools.field("nodeFeesCollected",data.nodeFeesCollected()));
		}
		if (!data.nodeActivities().isEmpty()) {
			fieldLines.add(JsonTools.arrayField(childIndent,"nodeActivities",NodeActivity.JSON,data.nodeActivities()));
		}
		//Output clean JSON
		if (!fieldLines.isEmpty()) {
	    sb.append(childIndent);
		// Joining with ",\n" plus the indent places commas only between lines and never after the
		// last field.
		sb.append(String.join(",\n" + childIndent, fieldLines));
		sb.append("\n");
		}
        sb.append(indent + "}");
        return sb.toString();
	    }
    }
