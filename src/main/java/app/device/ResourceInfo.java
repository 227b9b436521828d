/*
 * Holds one resource's local file, url, checksum, version, id and required flag, plus a type
 * string from which setType derives a MemoryRegion category. The category can also be set
 * directly, and whichever of setType or setCategory runs last decides it, except that an
 * unrecognised type leaves the category unchanged.
 */
package app.device;

import com.quavorio.hkheadphone.data.MemoryRegion;

import java.io.File;

public class ResourceInfo {

    private File file;
    private MemoryRegion category;
    private String url;
    private String type;
    private String checksum;
    private String version;
    private boolean required;
    private String id;

    public ResourceInfo() {
    }

    public File getFile() {
        return file;
    }

    public MemoryRegion getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public boolean isRequired() {
        return required;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setType(String type) {
        this.type = type;

        // Matching ignores case, so "APP" and "app" both give MemoryRegion.APP; "params" maps to
        // PARAM, and any other string leaves category as it was. type must not be null, since
        // equalsIgnoreCase is called on it.
        if (type.equalsIgnoreCase("app"))
            setCategory(MemoryRegion.APP);
        else if (type.equalsIgnoreCase("rsrc"))
            setCategory(MemoryRegion.RSRC);
        else if (type.equalsIgnoreCase("params"))
            setCategory(MemoryRegion.PARAM);
        else if (type.equalsIgnoreCase("firmware"))
            setCategory(MemoryRegion.FIRMWARE);
        else if (type.equalsIgnoreCase("data"))
            setCategory(MemoryRegion.DATA);
    }

    public void setCategory(MemoryRegion memoryRegion) {
        this.category = memoryRegion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setId(String id) {
        this.id = id;
    }
}
