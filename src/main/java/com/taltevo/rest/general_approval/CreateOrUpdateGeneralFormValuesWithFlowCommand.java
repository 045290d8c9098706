package com.taltevo.rest.general_approval;

/**
 * Parameters of the create or update general form values with flow request.
 */
public class CreateOrUpdateGeneralFormValuesWithFlowCommand {
}
