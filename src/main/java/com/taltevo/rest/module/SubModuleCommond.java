/*
 * Pairs an id and a name with a list of ServiceModuleEntryCommand items, as public fields with no
 * accessors.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SubModuleCommond {

	 public Long    id;
	 public String  name;
	 
	 @ItemType(ServiceModuleEntryCommand.class)
	 public List<ServiceModuleEntryCommand> entryList ;
	
}
