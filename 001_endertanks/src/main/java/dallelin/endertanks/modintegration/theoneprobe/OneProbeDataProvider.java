/*
 * Supplies The One Probe overlay for ender tanks. addProbeInfo finds the ender tank tile under the
 * probe and adds an ElementTankInfo built from that tile's tank info. The element goes over the
 * wire through toBytes as position, capacity and fluid tag, and ElementFactoryTankInfo rebuilds it
 * from those bytes in the same order. Every element formats its text lines through TankInfoHelper
 * once, when it is built. Its ID is the factory id stored on the shared instance, so
 * GetTheOneProbe must run before any element is sent.
 */
package dallelin.endertanks.modintegration.theoneprobe;

import com.google.common.base.Function;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IElementFactory;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.client.ElementTextRender;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class OneProbeDataProvider implements IProbeInfoProvider
{
    /**
     * Single instance: it is registered as the provider and also holds the factory id that every
     * ElementTankInfo reports from getID.
     */
    private static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
    /**
     * Stays 0 until GetTheOneProbe.apply stores the id returned by the factory registration.
     */
    private int factoryId;

    @Override
    public String getID()
    {
        return "dallelin.endertanks";
    }

    @Override
    public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, IBlockState blockState, IProbeHitData data)
    {
        // Both checks must pass, an ender tank block and an ender tank tile at the hit position,
        // or no element is added.
        if (blockState.func_177230_c() instanceof BlockEnderTank)
        {
            TileEntity tile = world.func_175625_s(data.getPos());
            if (tile instanceof TileEntityEnderTank)
            {
                TileEntityEnderTank tankTile = (TileEntityEnderTank) tile;
               	FluidTankInfo tank = tankTile.getTankInfo();
                probeInfo.element(new ElementTankInfo(tankTile, tank.fluid, tank.capacity));
            }
        }
    }

    /**
     * Receives the probe API and registers both the provider and the element factory; a null input
     * skips both and leaves factoryId at 0.
     */
    public static class GetTheOneProbe implements Function<ITheOneProbe, Void>
    {
        @Nullable
        @Override
        public Void apply(@Nullable ITheOneProbe input)
        {
            if (input != null)
            {
                input.registerProvider(INSTANCE);
                INSTANCE.factoryId = input.registerElementFactory(new ElementFactoryTankInfo());
            }
            return null;
        }
    }

    private static class ElementFactoryTankInfo implements IElementFactory
    {
        @Override
        public IElement createElement(ByteBuf buf)
        {
            // Reads fields in the exact order toBytes writes them: block position, int capacity,
            // then the fluid tag.
            PacketBuffer buffer = new PacketBuffer(buf);
            BlockPos pos = buffer.func_179259_c();

            TileEntityEnderTank tankTile = null;
            try
            {
            	// Any exception here, such as a different tile at that position failing the cast,
            	// is ignored and leaves tankTile null, which is passed on to TankInfoHelper.
            	tankTile = (TileEntityEnderTank) Minecraft.func_71410_x().field_71439_g.field_70170_p.func_175625_s(pos);
            }
            catch (Exception ignored) { }
            // Must come after the position and before the tag, or every later read is misaligned.
            int capacity = buffer.readInt();

            FluidStack fluid = null;
            try
            {
                // An IOException while reading the tag leaves fluid null.
                fluid = FluidStack.loadFluidStackFromNBT(buffer.func_150793_b());
            }
            catch (IOException e) { }

            return new ElementTankInfo(tankTile, fluid, capacity);
        }
    }

    private static class ElementTankInfo implements IElement
    {
        TileEntityEnderTank tankTile;
        FluidStack fluid;
        int capacity;
        /**
         * Filled once in the constructor; render, getWidth and getHeight all read this same list,
         * so the size and the drawn text always agree.
         */
        List<String> lines = new ArrayList<String>();

        private ElementTankInfo(TileEntityEnderTank tankTile, FluidStack fluid, int capacity)
        {
            this.tankTile = tankTile;
            this.fluid = fluid;
            this.capacity = capacity;
        	// Formats the text here, so an element rebuilt by the factory shows lines derived from
        	// the received fluid and capacity.
        	TankInfoHelper.wailaGetTankInfo(lines, tankTile, fluid, capacity);
        }

        @Override
        public void render(int x, int y)
        {
            for (String line : lines)
            {
                ElementTextRender.render(line, x, y);
                // Each line is drawn 10 pixels below the previous one, matching the 10 pixels per
                // line that getHeight reports.
                y += 10;
            }
        }

        @Override
        public int getWidth()
        {
            // The widest line sets the width; with no lines the width is 0.
            int width = 0;
            for (String line : lines)
            {
                width = Math.max(width, ElementTextRender.getWidth(line));
            }
            return width;
        }

        @Override
        public int getHeight()
        {
            // One 10 pixel row per line, e.g. 3 lines give 30.
            return lines.size() * 10;
        }

        @Override
        public void toBytes(ByteBuf buf)
        {
            PacketBuffer buffer = new PacketBuffer(buf);
            // Needs a non-null tankTile; elements made in addProbeInfo always have one. The write
            // order must match the reads in createElement.
            buffer.func_179255_a(tankTile.func_174877_v());
            buffer.writeInt(capacity);

            if (fluid != null)
            {
                NBTTagCompound fluidTag = new NBTTagCompound();
                fluid.writeToNBT(fluidTag);
                buffer.func_150786_a(fluidTag);
            }
            else
            {
                // the reader always expects a tag; a null tag marks an empty tank
                buffer.func_150786_a(null);
            }
        }

        @Override
        public int getID()
        {
            // Ties this element to ElementFactoryTankInfo, so the receiving side rebuilds it with
            // that factory.
            return INSTANCE.factoryId;
        }
    }
}
