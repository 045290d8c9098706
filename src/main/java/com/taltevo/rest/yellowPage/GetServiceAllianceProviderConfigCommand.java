package com.taltevo.rest.yellowPage;

/**

 <ul>
 <li>ownerId : ownerId</li>
 <li>ownerType : ownerType</li>
 <li>type : type</li>
 </ul>
 */
public class GetServiceAllianceProviderConfigCommand extends AllianceAdminCommand {

	/**
	 * Adds no fields; ownerType, ownerId and type come from AllianceAdminCommand.
	 */
	public GetServiceAllianceProviderConfigCommand() {
	}
}
