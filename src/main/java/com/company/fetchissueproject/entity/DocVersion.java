/*
 * Persistent Jmix/JPA entity for one version of a Document: a three-character code, an optional
 * long description, required creation and last-change dates, an ordered list of life-cycle events
 * it owns, and a required link to its parent document. Each public setter reads the old value and
 * stores the new one through a protected accessor. That accessor first checks the attribute is in
 * the loaded fetch group and reports the change to the EclipseLink property-change listener. The
 * setter then fires Jmix listeners. The parent reference is kept in a value holder so it can load
 * lazily, and the getters read it from there. Transient fields hold the session, cache key,
 * primary key, fetch group and REST links that EclipseLink assigns, and JmixEntityEntry exposes id
 * and version to Jmix.
 */
package com.company.fetchissueproject.entity;

import io.jmix.core.DeletePolicy;
import io.jmix.core.EntityEntry;
import io.jmix.core.entity.BaseEntityEntry;
import io.jmix.core.entity.EntityEntryHasUuid;
import io.jmix.core.entity.EntityEntryVersioned;
import io.jmix.core.entity.JmixEntityEntryEnhanced;
import io.jmix.core.entity.JmixSettersEnhanced;
import io.jmix.core.entity.annotation.CaseConversion;
import io.jmix.core.entity.annotation.JmixGeneratedValue;
import io.jmix.core.entity.annotation.OnDeleteInverse;
import io.jmix.core.impl.EntityInternals;
import io.jmix.core.metamodel.annotation.Composition;
import io.jmix.core.metamodel.annotation.InstanceName;
import io.jmix.core.metamodel.annotation.JmixEntity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@JmixEntity
@Table(name = "FIP_DOC_VERSION", indexes = {
        @Index(name = "IDX_FIP_DOC_VERSION_DOV_DOC", columnList = "DOV_DOC_ID")
})
@Entity(name = "FIP_DocVersion")
public class DocVersion implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest, io.jmix.core.Entity, JmixEntityEntryEnhanced, JmixSettersEnhanced {
    // Primary key; Jmix fills it with a generated UUID, and JmixEntityEntry reports this same
    // value as the entity id, the generated id and the UUID.
    @JmixGeneratedValue
    @Column(name = "ID", nullable = false)
    @Id
    private UUID id;

    // Optimistic-lock counter managed by JPA: each update checks and increments it, so saving a
    // stale copy fails. JmixEntityEntry reads and writes it as the entity version.
    @Column(name = "VERSION", nullable = false)
    @Version
    private Integer version;

    // Required code of at most three characters, used as the instance name; @CaseConversion has
    // Jmix convert the letter case of entered values.
    @CaseConversion
    @NotNull
    @Column(name = "DOV_ID", nullable = false, length = 3)
    @InstanceName
    private String dovId;

    @Lob
    @Column(name = "DOV_DESCR")
    private String dovDescr;

    // Required; nothing in this class sets it, so callers must fill it before the entity is saved,
    // as with the last-change date below.
    @NotNull
    @Column(name = "DOV_CREATION_DATE", nullable = false)
    private LocalDateTime dovCreationDate;

    @NotNull
    @Column(name = "DOV_LAST_CHANGE_DATE", nullable = false)
    private LocalDateTime dovLastChangeDate;

    // Events owned by this version: persist, merge and remove cascade to them, and JPA loads them
    // sorted by lceCreationDate. The foreign key is on LifeCycleEvent.lceDov, so an event added
    // here without its lceDov set is saved without a link to this version.
    @Composition
    @OrderBy("lceCreationDate")
    @OneToMany(mappedBy = "lceDov", cascade = CascadeType.ALL)
    private List<LifeCycleEvent> dovLces = new ArrayList<>();

    // Required parent document, loaded lazily through _persistence_dovDoc_vh; when that Document
    // is deleted, Jmix deletes its versions as well.
    @OnDeleteInverse(DeletePolicy.CASCADE)
    @JoinColumn(name = "DOV_DOC_ID", nullable = false)
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    private Document dovDoc;

    static final long serialVersionUID = 9009725934098776322L;

    // Returns the list field itself, not a copy, so adding or removing events changes the entity
    // directly and fires no setDovLces listeners.
    public List<LifeCycleEvent> getDovLces() {
        return _persistence_get_dovLces();
    }

    // Every public setter here follows the same order: read the old value through the getter,
    // which also runs the fetch check; store the new value through the protected setter; then fire
    // Jmix listeners with the old value and the value read back.
    public void setDovLces(List<LifeCycleEvent> value) {
        List old = this.getDovLces();
        this._persistence_set_dovLces(value);
        EntityInternals.fireListeners(this, "dovLces", old, getDovLces());
    }

    public Document getDovDoc() {
        return _persistence_get_dovDoc();
    }

    // Reading the old value goes through the value holder, so it may load the current parent
    // before it is replaced.
    public void setDovDoc(Document value) {
        Document old = this.getDovDoc();
        this._persistence_set_dovDoc(value);
        EntityInternals.fireListeners(this, "dovDoc", old, getDovDoc());
    }

    public LocalDateTime getDovLastChangeDate() {
        return _persistence_get_dovLastChangeDate();
    }

    public void setDovLastChangeDate(LocalDateTime value) {
        LocalDateTime old = this.getDovLastChangeDate();
        this._persistence_set_dovLastChangeDate(value);
        EntityInternals.fireListeners(this, "dovLastChangeDate", old, getDovLastChangeDate());
    }

    public LocalDateTime getDovCreationDate() {
        return _persistence_get_dovCreationDate();
    }

    public void setDovCreationDate(LocalDateTime value) {
        LocalDateTime old = this.getDovCreationDate();
        this._persistence_set_dovCreationDate(value);
        EntityInternals.fireListeners(this, "dovCreationDate", old, getDovCreationDate());
    }

    public String getDovDescr() {
        return _persistence_get_dovDescr();
    }

    public void setDovDescr(String value) {
        String old = this.getDovDescr();
        this._persistence_set_dovDescr(value);
        EntityInternals.fireListeners(this, "dovDescr", old, getDovDescr());
    }

    public String getDovId() {
        return _persistence_get_dovId();
    }

    public void setDovId(String value) {
        String old = this.getDovId();
        this._persistence_set_dovId(value);
        EntityInternals.fireListeners(this, "dovId", old, getDovId());
    }

    public Integer getVersion() {
        return _persistence_get_version();
    }

    public void setVersion(Integer value) {
        Integer old = this.getVersion();
        this._persistence_set_version(value);
        EntityInternals.fireListeners(this, "version", old, getVersion());
    }

    public UUID getId() {
        return _persistence_get_id();
    }

    public void setId(UUID value) {
        UUID old = this.getId();
        this._persistence_set_id(value);
        EntityInternals.fireListeners(this, "id", old, getId());
    }

    // Runs on a shallow copy. It gives the copy its own dovDoc value holder, so that setting the
    // parent on one instance no longer changes the other. It also clears the listener, fetch
    // group, session and primary key, so the copy starts without the original's.
    public Object _persistence_post_clone() {
        if (_persistence_dovDoc_vh != null) {
            _persistence_dovDoc_vh = (WeavedAttributeValueHolderInterface) _persistence_dovDoc_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;

        return this;
    }

    // Object.clone copies every field by reference and succeeds because the class is Cloneable.
    // Anything thrown is passed on unchecked by rethrow.
    @Override
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Primary key as EclipseLink records it, held apart from the id field; null until
    // _persistence_setId is called, and cleared again by _persistence_post_clone.
    protected transient Object _persistence_primaryKey;

    @Override
    public Object _persistence_getId() {
        return this._persistence_primaryKey;
    }

    @Override
    public void _persistence_setId(Object id) {
        this._persistence_primaryKey = id;
    }

    protected transient CacheKey _persistence_cacheKey;

    @Override
    public CacheKey _persistence_getCacheKey() {
        return this._persistence_cacheKey;
    }

    @Override
    public void _persistence_setCacheKey(CacheKey cacheKey) {
        this._persistence_cacheKey = cacheKey;
    }

    // Ignores parent and returns a fresh, empty instance with all fields at their defaults.
    @Override
    public Object _persistence_new(PersistenceObject parent) {
        return new DocVersion();
    }

    // Compares names with == rather than equals, so a name matches only when the caller passes the
    // same string instance as the literal here. Any other name returns null. Fields are read
    // directly, with no fetch check, listener or value holder, so dovDoc can be null while the
    // parent is still held only in the holder.
    @Override
    public Object _persistence_get(String name) {
        if (name == "dovId") return dovId;
        if (name == "dovDescr") return dovDescr;
        if (name == "dovCreationDate") return dovCreationDate;
        if (name == "dovDoc") return dovDoc;
        if (name == "id") return id;
        if (name == "dovLces") return dovLces;
        if (name == "version") return version;
        if (name == "dovLastChangeDate") return dovLastChangeDate;
        return null;
    }

    // Uses the same == lookup; an unknown name is ignored, and a value of the wrong type throws
    // ClassCastException. Fields are written with no listener or fetch check. Setting dovDoc here
    // leaves the value holder untouched, so the next getDovDoc copies the holder's value back over
    // the field.
    @Override
    public void _persistence_set(String name, Object value) {
        if (name == "dovId") {
            dovId = (String) value;
            return;
        }
        if (name == "dovDescr") {
            dovDescr = (String) value;
            return;
        }
        if (name == "dovCreationDate") {
            dovCreationDate = (LocalDateTime) value;
            return;
        }
        if (name == "dovDoc") {
            dovDoc = (Document) value;
            return;
        }
        if (name == "id") {
            id = (UUID) value;
            return;
        }
        if (name == "dovLces") {
            dovLces = (List<LifeCycleEvent>) value;
            return;
        }
        if (name == "version") {
            version = (Integer) value;
            return;
        }
        if (name == "dovLastChangeDate") {
            dovLastChangeDate = (LocalDateTime) value;
            return;
        }
    }

    // Every protected getter here runs the fetch check for its attribute before returning the
    // field as stored.
    protected String _persistence_get_dovId() {
        this._persistence_checkFetched("dovId");
        return this.dovId;
    }

    // The listener is told about the change before the field is assigned, so during the event the
    // field still holds the old value.
    protected void _persistence_set_dovId(String dovId) {
        this._persistence_checkFetchedForSet("dovId");
        this._persistence_propertyChange("dovId", this.dovId, dovId);
        this.dovId = dovId;
    }

    protected String _persistence_get_dovDescr() {
        this._persistence_checkFetched("dovDescr");
        return this.dovDescr;
    }

    protected void _persistence_set_dovDescr(String dovDescr) {
        this._persistence_checkFetchedForSet("dovDescr");
        this._persistence_propertyChange("dovDescr", this.dovDescr, dovDescr);
        this.dovDescr = dovDescr;
    }

    protected LocalDateTime _persistence_get_dovCreationDate() {
        this._persistence_checkFetched("dovCreationDate");
        return this.dovCreationDate;
    }

    protected void _persistence_set_dovCreationDate(LocalDateTime dovCreationDate) {
        this._persistence_checkFetchedForSet("dovCreationDate");
        this._persistence_propertyChange("dovCreationDate", this.dovCreationDate, dovCreationDate);
        this.dovCreationDate = dovCreationDate;
    }

    // Holder for the parent reference; JPA and XML binding ignore it. It is null until first
    // initialised, and from then on the dovDoc getters take their value from it rather than from
    // the field.
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_dovDoc_vh;

    // Wraps the current field value in a new ValueHolder. The holder is flagged as newly created,
    // so _persistence_get_dovDoc_vh resynchronises it the first time.
    protected void _persistence_initialize_dovDoc_vh() {
        if (_persistence_dovDoc_vh == null) {
            _persistence_dovDoc_vh = new ValueHolder(dovDoc);
            _persistence_dovDoc_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    // When the holder is still new or coordinated with the property, reads the parent through the
    // getter. If that differs by reference from the holder's value, it is pushed back through the
    // setter, which also notifies the listener.
    protected WeavedAttributeValueHolderInterface _persistence_get_dovDoc_vh() {
        _persistence_initialize_dovDoc_vh();
        if (_persistence_dovDoc_vh.isCoordinatedWithProperty() || (_persistence_dovDoc_vh.isNewlyWeavedValueHolder())) {
            Document dovDoc = this._persistence_get_dovDoc();
            if (dovDoc != _persistence_dovDoc_vh.getValue()) {
                _persistence_set_dovDoc(dovDoc);
            }
        }
        return _persistence_dovDoc_vh;
    }

    // Installs the given holder; a null holder throws NullPointerException at isInstantiated. If
    // the holder is already loaded and its value differs from the current parent, the value is
    // applied through the setter. Otherwise the field is cleared, so the next getter reads through
    // the holder.
    protected void _persistence_set_dovDoc_vh(WeavedAttributeValueHolderInterface dovDoc_vh) {
        this._persistence_dovDoc_vh = dovDoc_vh;
        if (_persistence_dovDoc_vh.isInstantiated()) {
            Document dovDoc = this._persistence_get_dovDoc();
            Document newDovDoc = (Document) _persistence_dovDoc_vh.getValue();
            if (dovDoc != newDovDoc) {
                this._persistence_set_dovDoc(newDovDoc);
            }
        } else {
            this.dovDoc = null;
        }
    }

    // After the fetch check, copies the holder's value into the field on every call, so the field
    // never lags the holder; reading the holder may load the parent.
    protected Document _persistence_get_dovDoc() {
        this._persistence_checkFetched("dovDoc");
        _persistence_initialize_dovDoc_vh();
        this.dovDoc = (Document) _persistence_dovDoc_vh.getValue();
        return dovDoc;
    }

    // Refreshes the field from the holder before notifying, so the listener gets the real previous
    // parent and not a stale or never-loaded null field. The field and the holder are then both
    // set to the new value, keeping them in agreement.
    protected void _persistence_set_dovDoc(Document dovDoc) {
        this._persistence_checkFetchedForSet("dovDoc");
        _persistence_initialize_dovDoc_vh();
        this.dovDoc = (Document) _persistence_dovDoc_vh.getValue();
        this._persistence_propertyChange("dovDoc", this.dovDoc, dovDoc);
        this.dovDoc = dovDoc;
        _persistence_dovDoc_vh.setValue(dovDoc);
    }

    protected UUID _persistence_get_id() {
        this._persistence_checkFetched("id");
        return this.id;
    }

    protected void _persistence_set_id(UUID id) {
        this._persistence_checkFetchedForSet("id");
        this._persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    // Raw List in both directions; the elements are not checked to be LifeCycleEvent.
    protected List _persistence_get_dovLces() {
        this._persistence_checkFetched("dovLces");
        return this.dovLces;
    }

    protected void _persistence_set_dovLces(List dovLces) {
        this._persistence_checkFetchedForSet("dovLces");
        this._persistence_propertyChange("dovLces", this.dovLces, dovLces);
        this.dovLces = dovLces;
    }

    protected Integer _persistence_get_version() {
        this._persistence_checkFetched("version");
        return this.version;
    }

    protected void _persistence_set_version(Integer version) {
        this._persistence_checkFetchedForSet("version");
        this._persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    protected LocalDateTime _persistence_get_dovLastChangeDate() {
        this._persistence_checkFetched("dovLastChangeDate");
        return this.dovLastChangeDate;
    }

    protected void _persistence_set_dovLastChangeDate(LocalDateTime dovLastChangeDate) {
        this._persistence_checkFetchedForSet("dovLastChangeDate");
        this._persistence_propertyChange("dovLastChangeDate", this.dovLastChangeDate, dovLastChangeDate);
        this.dovLastChangeDate = dovLastChangeDate;
    }

    // Change-tracking listener set by EclipseLink; while it is null, no property changes are
    // reported.
    protected transient PropertyChangeListener _persistence_listener;

    @Override
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return this._persistence_listener;
    }

    @Override
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    // Fires only when a listener is set and old and new differ by reference. Assigning the same
    // instance is silent, but a new String or LocalDateTime equal to the old one still fires.
    public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
        if (this._persistence_listener != null) {
            if (oldValue != newValue) {
                this._persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
            }
        }
    }

    protected transient Session _persistence_session;

    @Override
    public Session _persistence_getSession() {
        return this._persistence_session;
    }

    @Override
    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

    // Attributes that were loaded for this instance; null means every attribute counts as loaded.
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    @Override
    public FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
    }

    @Override
    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    protected transient boolean _persistence_shouldRefreshFetchGroup;

    @Override
    public boolean _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
    }

    @Override
    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    // The body is empty, so this leaves the fetch group and the refresh flag as they are.
    @Override
    public void _persistence_resetFetchGroup() {
    }

    // Example: with a fetch group holding only id and dovId, the attribute dovDescr returns false,
    // while with no group every name returns true.
    @Override
    public boolean _persistence_isAttributeFetched(String attribute) {
        return (this._persistence_fetchGroup == null) || (this._persistence_fetchGroup.containsAttributeInternal(attribute));
    }

    // Hands an unloaded attribute to EntityManagerImpl.processUnfetchedAttribute before the field
    // is read, so what a getter returns for it depends on that call.
    public void _persistence_checkFetched(String attribute) {
        if (!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    // Write-side counterpart, called before a field is replaced; it uses
    // processUnfetchedAttributeForSet.
    public void _persistence_checkFetchedForSet(String attribute) {
        if (!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    // Relationship metadata stored for EclipseLink's REST support, like the href and links fields
    // below; no code in this class reads it.
    protected transient List _persistence_relationshipInfo;

    @Override
    public List _persistence_getRelationships() {
        return this._persistence_relationshipInfo;
    }

    @Override
    public void _persistence_setRelationships(List relationships) {
        this._persistence_relationshipInfo = relationships;
    }

    protected transient Link _persistence_href;

    @Override
    public Link _persistence_getHref() {
        return this._persistence_href;
    }

    @Override
    public void _persistence_setHref(Link href) {
        this._persistence_href = href;
    }

    protected transient ItemLinks _persistence_links;

    @Override
    public ItemLinks _persistence_getLinks() {
        return this._persistence_links;
    }

    @Override
    public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
    }

    // Jmix bookkeeping for this instance; JPA ignores it, and it is created on first use.
    @Transient
    private EntityEntry _jmixEntityEntry;

    // Builds the entry on first call and returns that same object afterwards.
    @Override
    public EntityEntry __getEntityEntry() {
        if (_jmixEntityEntry == null) {
            _jmixEntityEntry = new JmixEntityEntry(this);
        }
        return _jmixEntityEntry;
    }

    // Replaces the entry with a new one bound to this instance, seeded from the current entry's
    // state. Object.clone copies the reference, so a clone shares the original's entry until this
    // is called.
    @Override
    public void __copyEntityEntry() {
        JmixEntityEntry newEntry = new JmixEntityEntry(this);
        newEntry.copy(_jmixEntityEntry);
        this._jmixEntityEntry = newEntry;
    }

    // Equality and hashCode both go to EntityInternals, so they stay consistent with each other
    // and are best kept changed together.
    @Override
    public boolean equals(Object obj) {
        return EntityInternals.equals(this, obj);
    }

    @Override
    public int hashCode() {
        return EntityInternals.hashCode(this);
    }

    @Override
    public String toString() {
        return EntityInternals.toString(this);
    }


    // EntityInternals.beforeWriteObject runs with the id attribute name before the default field
    // serialisation.
    private void writeObject(ObjectOutputStream stream) throws IOException {
        EntityInternals.beforeWriteObject(this, stream, "id");
        stream.defaultWriteObject();
    }

    // Mirrors writeObject: EntityInternals.beforeReadObject runs with the id attribute name, then
    // the default fields are read.
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        EntityInternals.beforeReadObject(this, stream, "id");
        stream.defaultReadObject();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

    // Lets Jmix reach this entity's identity and version. The entity id, generated id and UUID all
    // read and write the single id field, and version maps to the version field. Writes go through
    // the public setters, so listeners fire, and an argument of the wrong type throws
    // ClassCastException.
    public static class JmixEntityEntry extends BaseEntityEntry implements EntityEntryHasUuid, EntityEntryVersioned {
        public Object getEntityId() {
            return ((DocVersion) getSource()).getId();
        }

        public void setEntityId(Object id) {
            ((DocVersion) getSource()).setId((UUID) id);
        }

        /**
         * Returns the id field as it is, which stays null until a UUID has been assigned.
         */
        public Object getGeneratedIdOrNull() {
            return ((DocVersion) getSource()).getId();
        }

        public void setGeneratedId(Object id) {
            ((DocVersion) getSource()).setId((UUID) id);
        }

        public UUID getUuid() {
            return ((DocVersion) getSource()).getId();
        }

        public void setUuid(UUID uuid) {
            ((DocVersion) getSource()).setId(uuid);
        }

        public void setVersion(Object version) {
            ((DocVersion) getSource()).setVersion((Integer) version);
        }

        public Object getVersion() {
            return ((DocVersion) getSource()).getVersion();
        }

        /**
         * The target becomes the source that every accessor above casts to DocVersion, so it must
         * be a DocVersion.
         */
        public JmixEntityEntry(io.jmix.core.Entity target) {
            super(target);
        }
    }
}
