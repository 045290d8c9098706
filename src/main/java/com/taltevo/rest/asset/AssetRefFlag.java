/*
 * Yes or no flag stored as byte 1 or 0.
 */
package com.taltevo.rest.asset;

public enum AssetRefFlag {
    YES((byte) 1),NO((byte) 0);

    public Byte code;

    AssetRefFlag(Byte code){
        this.code = code;
    }
    /**
     * Called on an instance but independent of it. Any code other than 0 or 1, including null,
     * returns null.
     */
    public AssetRefFlag fromCode(Byte code){
        for(AssetRefFlag assetRefFlag : AssetRefFlag.values()) {
            if(assetRefFlag.getCode().equals(code)) {
                return assetRefFlag;
            }
        }
        return null;
    }
    public Byte getCode(){
        return code;
    }

}
