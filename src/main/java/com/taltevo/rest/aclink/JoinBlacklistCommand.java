/*
 * Holds a request to add a blacklist entry, scoped by owner id and type and by level id and type,
 * with an optional name and namespace id.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class JoinBlacklistCommand {
   @NotNull
   public Long    levelId;
   
   @NotNull
   public   Byte    levelType;
   public   String  name;
   
   public   Integer namespaceId;
   
   @NotNull
   public   Long    ownerId;
   
   @NotNull
   public   Byte    ownerType;
   
   public Long getLevelId() {
       return levelId;
   }
   public Byte getLevelType() {
       return levelType;
   }
   public String getName() {
       return name;
   }   
   public Integer getNamespaceId() {
       return namespaceId;
   }
   public Long getOwnerId() {
       return ownerId;
   }
   public Byte getOwnerType() {
       return ownerType;
   }
   public void setLevelId(Long levelId) {
       this.levelId = levelId;
   }
   public void setLevelType(Byte levelType) {
       this.levelType = levelType;
   }
   public void setName(String name) {
       this.name = name;
   }
   public void setNamespaceId(Integer namespaceId) {
       this.namespaceId = namespaceId;
   }
   public void setOwnerId(Long ownerId) {
       this.ownerId = ownerId;
   }
   public void setOwnerType(Byte ownerType) {
       this.ownerType = ownerType;
   }
   @Override
   public String toString() {
       return StringHelper.toJsonString(this);
   }
   
}
