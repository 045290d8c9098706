/*
 * Bundles two form commands so they travel as one request: a PostGeneralFormValuesCommand from
 * generalformv2 and a PostGeneralFormValCommand from general_approval. The no-argument constructor
 * leaves both null, and the two-argument constructor stores whatever it is given, null included,
 * so code reading either field must check it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.util.StringHelper;

public class PostEnterpriseApprovalFormValuesCommand {
	
	public PostGeneralFormValuesCommand postFormValueCommand;
	
	public PostGeneralFormValCommand postApprovalCommand;
	

	public PostEnterpriseApprovalFormValuesCommand() {
		super();
	}

	public PostGeneralFormValCommand getPostApprovalCommand() {
		return postApprovalCommand;
	}

	public PostGeneralFormValuesCommand getPostFormValueCommand() {
		return postFormValueCommand;
	}

	public void setPostApprovalCommand(PostGeneralFormValCommand postApprovalCommand) {
		this.postApprovalCommand = postApprovalCommand;
	}

	public void setPostFormValueCommand(PostGeneralFormValuesCommand postFormValueCommand) {
		this.postFormValueCommand = postFormValueCommand;
	}

	@Override
	public String toString() {
		// Delegates to StringHelper.toJsonString, so both nested commands are rendered through
		// that helper.
		return StringHelper.toJsonString(this);
	}

	public PostEnterpriseApprovalFormValuesCommand(PostGeneralFormValuesCommand postFormValueCommand,
			PostGeneralFormValCommand postApprovalCommand) {
		super();
		this.postFormValueCommand = postFormValueCommand;
		this.postApprovalCommand = postApprovalCommand;
	}

}
