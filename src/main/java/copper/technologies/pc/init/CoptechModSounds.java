/*
 * Registers the mod's two sound events, phone_use and panel_click, in a deferred register attached
 * by CoptechMod. Each one's location uses the literal "coptech", which matches CoptechMod.MODID.
 */
package copper.technologies.pc.init;

import copper.technologies.pc.CoptechMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CoptechModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CoptechMod.MODID);
	public static final RegistryObject<SoundEvent> PHONE_USE = REGISTRY.register("phone_use", () -> new SoundEvent(new ResourceLocation("coptech", "phone_use")));
	public static final RegistryObject<SoundEvent> PANEL_CLICK = REGISTRY.register("panel_click", () -> new SoundEvent(new ResourceLocation("coptech", "panel_click")));
}
