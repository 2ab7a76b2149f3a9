// Stand-in for Curios 9's CuriosApi, not the real thing: gives the curio slots that the data files (curios/entities, the curios:<slot> item tags) grant, and their modifiers.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataFiles;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.event.CurioUnequipEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    /**
     * Inventories live only in memory in this stub, weakly keyed by entity, so nothing is saved
     * with the entity as it is in Curios.
     */
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();
    private static Map<EntityType<?>, List<String>> entitySlots;

    // on a death nobody cancelled, each worn curio goes by its drop rule, as Curios does
    static {
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingDeathEvent.class, event -> {
            Inventory inventory = INVENTORIES.get(event.getEntity());
            if (inventory != null) inventory.dropOnDeath(event.getSource());
        });
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        List<String> slots = slotsOf(entity.getType());
        if (slots.isEmpty()) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new Inventory(e, slots)));
    }

    public static void addSlotModifier(Multimap<Holder<Attribute>, AttributeModifier> map, String identifier, ResourceLocation id,
                                       double amount, AttributeModifier.Operation operation) {
        map.put(SlotAttribute.getOrCreate(identifier), new AttributeModifier(id, amount, operation));
    }

    // a stack may go in a slot when the item is in the curios:<slot> item tag
    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        // Only the slot's own tag is checked in this stub; Curios also accepts items in the
        // curios:curio tag and runs the other validators set for the slot.
        return stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", slotContext.identifier())));
    }

    /**
     * The entity files are read once and kept in this stub, so data reloads, curios/slots
     * definitions and the files' replace flag have no effect, unlike in Curios.
     */
    private static synchronized List<String> slotsOf(EntityType<?> type) {
        if (entitySlots == null) {
            entitySlots = new LinkedHashMap<>();
            for (List<JsonElement> files : DataFiles.list("curios/entities").values()) {
                for (JsonElement file : files) {
                    JsonObject json = file.getAsJsonObject();
                    for (JsonElement entity : json.getAsJsonArray("entities")) {
                        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(entity.getAsString()));
                        for (JsonElement slot : json.getAsJsonArray("slots"))
                            entitySlots.computeIfAbsent(entityType, t -> new ArrayList<>()).add(slot.getAsString());
                    }
                }
            }
        }
        return entitySlots.getOrDefault(type, List.of());
    }

    private static class Inventory implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final Map<String, List<ItemStack>> stacks = new LinkedHashMap<>();
        private final Map<String, Map<ResourceLocation, AttributeModifier>> slotModifiers = new LinkedHashMap<>();

        Inventory(LivingEntity entity, List<String> slots) {
            this.entity = entity;
            for (String slot : slots) stacks.put(slot, new ArrayList<>());
        }

        @Override
        public int getSlots(String identifier) {
            if (!stacks.containsKey(identifier)) return 0;
            double count = 1;
            for (AttributeModifier modifier : slotModifiers.getOrDefault(identifier, Map.of()).values())
                if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) count += modifier.amount();
            return Math.max(0, (int) count);
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Item item) {
            return findCurios(item).stream().findFirst();
        }

        @Override
        public List<SlotResult> findCurios(Item item) {
            List<SlotResult> found = new ArrayList<>();
            stacks.forEach((identifier, list) -> {
                for (int i = 0; i < list.size(); i++)
                    if (!list.get(i).isEmpty() && list.get(i).is(item)) found.add(new SlotResult(context(identifier, i), list.get(i)));
            });
            return found;
        }

        private SlotContext context(String identifier, int index) {
            return new SlotContext(identifier, entity, index, false, true);
        }

        // puts a stack in a slot (or empties it): the old curio's modifiers go, CurioUnequipEvent and CurioChangeEvent are posted, the new one's apply
        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            // Curios sets any stack below the slot count without checking it, then applies
            // modifiers and posts events on the entity's next tick; this stub refuses invalid
            // stacks and does everything within this call.
            SlotContext context = context(identifier, index);
            if (index >= getSlots(identifier) || (!stack.isEmpty() && !isStackValid(context, stack))) return;
            List<ItemStack> list = stacks.get(identifier);
            while (list.size() <= index) list.add(ItemStack.EMPTY);
            ItemStack from = list.get(index);
            list.set(index, stack);
            if (!from.isEmpty()) {
                remove(modifiers(context, from));
                NeoForge.EVENT_BUS.post(new CurioUnequipEvent(context, from));
            }
            Multimap<Holder<Attribute>, AttributeModifier> added = stack.isEmpty() ? null : modifiers(context, stack);
            if (added != null) {
                added.forEach((attribute, modifier) -> {
                    if (attribute.value() instanceof SlotAttribute slot)
                        slotModifiers.computeIfAbsent(slot.getIdentifier(), k -> new LinkedHashMap<>()).put(modifier.id(), modifier);
                    else {
                        AttributeInstance instance = entity.getAttribute(attribute);
                        if (instance != null) instance.addOrUpdateTransientModifier(modifier);
                    }
                });
            }
            NeoForge.EVENT_BUS.post(new CurioChangeEvent(entity, identifier, index, from, stack));
            // a listener used the stack up (as a refused curio is dropped): on its next tick Curios sees the slot empty
            if (added != null && stack.isEmpty()) {
                remove(added);
                list.set(index, ItemStack.EMPTY);
            }
        }

        @Override
        public void addPermanentSlotModifiers(Multimap<String, AttributeModifier> modifiers) {
            modifiers.forEach((identifier, modifier) -> slotModifiers.computeIfAbsent(identifier, k -> new LinkedHashMap<>()).put(modifier.id(), modifier));
        }

        // DEFAULT and ALWAYS_DROP drop the curio where the entity is, DESTROY just empties its slot, ALWAYS_KEEP leaves it worn
        void dropOnDeath(DamageSource source) {
            // Drops are spawned directly in this stub, and the keepInventory rule is not checked;
            // Curios adds them to LivingDropsEvent's drops.
            boolean recentlyHit = source.getEntity() instanceof Player;
            stacks.forEach((identifier, list) -> {
                for (int i = 0; i < list.size(); i++) {
                    ItemStack stack = list.get(i);
                    if (stack.isEmpty()) continue;
                    SlotContext context = context(identifier, i);
                    ICurio.DropRule rule = curio(stack).getDropRule(context, source, recentlyHit, stack);
                    if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
                    remove(modifiers(context, stack));
                    list.set(i, ItemStack.EMPTY);
                    if (rule != ICurio.DropRule.DESTROY) entity.level().addFreshEntity(new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), stack));
                }
            });
        }

        private void remove(Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
            modifiers.forEach((attribute, modifier) -> {
                if (attribute.value() instanceof SlotAttribute slot) slotModifiers.getOrDefault(slot.getIdentifier(), new LinkedHashMap<>()).remove(modifier.id());
                else if (entity.getAttribute(attribute) != null) entity.getAttribute(attribute).removeModifier(modifier.id());
            });
        }

        private static Multimap<Holder<Attribute>, AttributeModifier> modifiers(SlotContext context, ItemStack stack) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("curios", context.identifier() + "/" + context.index());
            return curio(stack).getAttributeModifiers(context, id, stack);
        }

        private static ICurioItem curio(ItemStack stack) {
            return stack.getItem() instanceof ICurioItem item ? item : new ICurioItem() { };
        }
    }
}
