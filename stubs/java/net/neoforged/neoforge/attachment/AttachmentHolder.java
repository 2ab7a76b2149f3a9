// Stand-in for NeoForge 21.1's AttachmentHolder, not the real thing: keeps each attachment's value, its default until set.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        return (T) attachments.computeIfAbsent(attachment, t -> attachment.createDefault());
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        T previous = hasData(type) ? getData(type) : null;
        // A null value is stored here, whereas NeoForge's setData rejects null.
        attachments.put(type.get(), value);
        return previous;
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) {
        return attachments.containsKey(type.get());
    }
}
